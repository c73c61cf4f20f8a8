/*
 * Drives the language screen through its search field and list, then checks the app-wide locale
 * that LocaleManager reports after each pick. It switches first to Traditional Chinese and then,
 * by replacing the filter text, to English, so the second pick must override the first. It then
 * empties the applied locales and calls LanguageHelper.applySavedLanguage as a new start would,
 * which must restore English from storage. Once the screen is closed, the stored language list
 * must hold exactly one selected entry.
 */
package com.norbelia.total.activity

import android.app.Application
import android.app.LocaleManager
import android.os.LocaleList
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.activity.ToolsTesting.signedIn
import com.norbelia.total.utils.LanguageHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AGLanguageComposeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aChosenLanguageAppliesAndIsKeptForTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        signedIn()
        // Screens that earlier tests left open would be recreated too: start from a bus without them.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The chosen language is read back from the system LocaleManager, not from the screen.
        val locales = app.getSystemService(LocaleManager::class.java)!!
        ActivityScenario.launch(AGLanguageComposeActivity::class.java).use {
            // Traditional Chinese keeps its region.
            compose.onNode(hasSetTextAction()).performTextInput("zh-tw")
            compose.onNodeWithText("中文(繁體)").performClick()
            // Lets the click's work settle before the locale is read.
            compose.waitForIdle()
            assertEquals("zh-TW", locales.applicationLocales.toLanguageTags())
            // Replacement rather than input, so the filter becomes exactly the new text instead of
            // being appended to "zh-tw".
            compose.onNode(hasSetTextAction()).performTextReplacement("Eng")
            compose.onNodeWithText("English").performClick()
            compose.waitForIdle()
            assertEquals("en", locales.applicationLocales.toLanguageTags())
            // The next start applies what was stored.
            locales.applicationLocales = LocaleList.getEmptyLocaleList()
            // Must bring back "en" from what the last pick stored.
            LanguageHelper.applySavedLanguage(app)
            assertEquals("en", locales.applicationLocales.toLanguageTags())
        }
        // single throws when no entry or more than one is selected, so this also proves the
        // Chinese choice was cleared.
        assertEquals("en", LanguageHelper.loadLanguages(app).single { it.isSelect }.langIsoCode)
    }
}
