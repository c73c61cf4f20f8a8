/*
 * Chooses the sky-blue theme on the theme screen, confirming two dialogs, and checks the result
 * three ways. These are the primary colour FeedBackScaffold gives MaterialTheme, the current theme
 * state, and the stored theme.
 */
package com.norbelia.total.activity

import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.ui.feedback.FeedBackScaffold
import appearance.currentColorTheme
import appearance.storedColorTheme
import com.norbelia.total.activity.ToolsTesting.confirm
import com.norbelia.total.activity.ToolsTesting.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeType

@RunWith(RobolectricTestRunner::class)
class AGThemeComposeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aChosenThemeAppliesAndIsKeptForTheNextStart() {
        signedIn()
        // Stays Unspecified unless the composed scaffold writes the colour, so the first assertion
        // also proves composition ran.
        var primary = Color.Unspecified
        ActivityScenario.launch(AGThemeComposeActivity::class.java).use {
            // confirm waits until the dialog's OK button is shown, then taps it.
            confirm("主题说明")
            compose.onNodeWithText("天蓝").performClick()
            confirm("确定切换到该主题吗？")
            // The app's screens take their colours from the theme.
            it.onActivity { screen -> screen.setContent { FeedBackScaffold { primary = MaterialTheme.colors.primary } } }
            // Composition runs before the scenario closes.
            compose.waitForIdle()
        }
        assertEquals(Color(ThemeType.SKY_BLUE_THEME.color), primary)
        assertEquals(ThemeType.SKY_BLUE_THEME, currentColorTheme().value)
        assertEquals(ThemeType.SKY_BLUE_THEME, storedColorTheme())
    }
}
