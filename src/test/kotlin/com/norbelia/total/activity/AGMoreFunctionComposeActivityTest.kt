/*
 * Clicks each entry of the more-functions screen and checks where it leads. Weather and currency
 * must start their activities, read from Robolectric's record of started intents. The market
 * entry, with the market app absent, must show the install dialog.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.ToolsTesting.dialog
import com.norbelia.total.activity.ToolsTesting.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGMoreFunctionComposeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun eachEntryOpensItsFeature() {
        // Touching the property starts the shared test server before the screen asks it for
        // anything.
        TestServer.server
        ActivityScenario.launch(AGMoreFunctionComposeActivity::class.java).use { more ->
            mapOf("天气" to AGWeatherComposeActivity::class.java, "汇率换算" to AGCurrencyActivity::class.java).forEach { (entry, screen) ->
                compose.onNodeWithText(entry).performClick()
                // nextStartedActivity removes the intent it returns, so each entry is checked
                // against its own click only.
                more.onActivity { assertEquals(screen.name, shadowOf(it).nextStartedActivity?.component?.className) }
            }
            // The market app is not installed here: the server's entry for it is offered for installation.
            compose.onNodeWithText("应用市场").performClick()
            // The dialog appears asynchronously once the server's entry has been fetched.
            until { dialog("安装应用") != null }
        }
    }
}
