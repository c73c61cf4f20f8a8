/*
 * Compose tests for the currency converter, run against rates the test server seeds. One test
 * types 100, expects 720.0, and checks that clear removes the result line. The other cuts the
 * seeded currency list to two and expects the screen to still pick a target currency.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.ToolsTesting.shows
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGCurrencyActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun anAmountIsConvertedAtTheServersRateAndClearEmptiesTheResult() {
        TestServer.server
        ActivityScenario.launch(AGCurrencyActivity::class.java).use {
            compose.waitUntil(15_000) { compose.shows("源货币:美元(USD)") }
            compose.onNode(hasSetTextAction()).performTextInput("100")
            // 100 at the seeded USD rate gives 720.0, which is 7.2 per dollar.
            compose.waitUntil(5_000) { compose.shows("兑换结果: 720.0") }
            compose.onNodeWithText("清空").performClick()
            compose.waitForIdle()
            assertFalse(compose.shows("兑换结果"))
        }
    }

    @Test
    fun twoCurrenciesAreEnoughToConvert() {
        val seed = TestServer.server.seed
        val all = seed["currencies"]
        // Only the first two seeded currencies are kept. The cast assumes the seed stores a list.
        seed["currencies"] = (all as List<*>).take(2)
        try {
            ActivityScenario.launch(AGCurrencyActivity::class.java).use {
                compose.waitUntil(15_000) { compose.shows("目标货币:人民币(CNY)") }
            }
        } finally {
            // The full list is restored in finally, so later tests that use the shared seed see
            // every currency.
            seed["currencies"] = all
        }
    }
}
