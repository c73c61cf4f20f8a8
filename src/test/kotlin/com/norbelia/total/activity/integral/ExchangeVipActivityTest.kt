/*
 * Tests buying a month of VIP with points on a Compose page. tapOneMonth signs in a user with a
 * given balance, launches the page, waits up to 15 s for both the balance and the one-month plan
 * priced at 15000 points to appear, and then taps the plan. A confirm dialog follows when the
 * balance covers the price, and a refusal dialog when it does not.
 */
package com.norbelia.total.activity.integral

import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.VipTesting.vipUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.Server

@RunWith(RobolectricTestRunner::class)
class ExchangeVipActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * substring = true lets text that is part of a longer label count as shown.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** A signed-in user with [points] on the exchange page, its plans loaded; taps the one-month plan. */
    private fun tapOneMonth(points: Long): Server.User {
        val user = vipUser(points)
        ActivityScenario.launch(ExchangeVipActivity::class.java)
        compose.waitUntil(15_000) { shows("当前积分：$points") && shows("1个月会员  (15000积分)") }
        compose.onNodeWithText("1个月会员  (15000积分)").performClick()
        return user
    }

    @Test
    fun enoughPointsBuyAMonthOfVip() {
        val user = tapOneMonth(20_000)
        // Confirming spends 15000 of the 20000 points, leaving the 5000 waited for below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitUntil(15_000) { shows("当前积分：5000") && shows("会员到期") }
        // The check asks for at least 29 days ahead, so it holds whatever exact length the server
        // gives a month.
        assertTrue(user.vipUntil > System.currentTimeMillis() + 29 * 86_400_000L)
    }

    @Test
    fun tooFewPointsAreRefused() {
        val user = tapOneMonth(100)
        assertEquals("积分不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Nothing was deducted and no VIP time was granted.
        assertEquals(listOf(100L, 0L), listOf(user.points, user.vipUntil))
    }
}
