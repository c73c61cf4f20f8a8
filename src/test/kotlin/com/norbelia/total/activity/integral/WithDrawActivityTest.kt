/*
 * Tests withdrawing cash for points on a Compose screen, and the refresh key of the withdrawal
 * history's paging source. The first test binds an account, shows the amount field holding to the
 * method's 10 to 50 yuan, withdraws 20 yuan for 20000 points, and follows the screen to the
 * history page. The second builds a PagingState by hand and checks
 * WithdrawHistoryPagingSource.getRefreshKey. shows() polls the main looper until the text appears,
 * because the server answers on other threads.
 */
package com.norbelia.total.activity.integral

import android.app.AlertDialog
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.bean.WithdrawHistory
import com.norbelia.total.interfacee.net.AGWithdrawApi
import com.norbelia.total.pagesource.WithdrawHistoryPagingSource
import com.norbelia.total.repository.AGWithdrawRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class WithDrawActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withdrawalWithinTheLimitsAppearsInTheHistory() {
        val user = pointsUser(points = 100_000)
        // use closes this scenario before the history page is launched below.
        ActivityScenario.launch(WithDrawActivity::class.java).use { scenario ->
            shows("收款账号")
            compose.onNodeWithText("收款账号").performTextInput("alice@example.com")
            compose.onNodeWithText("真实姓名").performTextInput("张三")
            compose.onNodeWithText("绑定").performClick()
            // The bound account is shown as the account on one line and the name in brackets on
            // the next.
            shows("alice@example.com\n(张三)")
            // The method allows 10 to 50 yuan: more than 50 is not accepted.
            compose.onNode(hasSetTextAction()).performTextReplacement("80")
            compose.onNode(hasSetTextAction()).assert(hasText("50"))
            // Typed digit by digit: the 2 is below the minimum and stays until the 0 follows.
            compose.onNode(hasSetTextAction()).performTextReplacement("2")
            compose.onNode(hasSetTextAction()).performTextInput("0")
            // 20 yuan costs 20000 points here.
            compose.onNodeWithText("需消耗20000积分").assertExists()
            // The button is scrolled into view before the click, since it may lie below the
            // visible part of the screen.
            compose.onNodeWithText("Withdraw").performScrollTo().performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            awaitUntil { synchronized(TestServer.server) { user.withdraws.isNotEmpty() } }
            // 100000 minus the 20000 spent.
            assertEquals(80_000L, user.points)
            lateinit var activity: WithDrawActivity
            // onActivity hands over the activity instance, so the intents it started can be read
            // from its shadow.
            scenario.onActivity { activity = it }
            awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(WithdrawHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        ActivityScenario.launch(WithdrawHistoryActivity::class.java).use {
            shows("提现金额：20.0元")
            compose.onNodeWithText("审核中").assertExists()
        }
    }

    @Test
    fun historyRefreshKeyIsThePageOfTheAnchor() {
        // Each page holds 15 items, with the prevKey and nextKey given as arguments.
        val page = { prev: Int?, next: Int? -> PagingSource.LoadResult.Page(List(15) { WithdrawHistory(id = it.toLong()) }, prev, next) }
        // The first page holds items 0–14 and the second holds 15–29, so anchor 20 falls on the
        // page with prevKey 1 and nextKey 3. Either prevKey plus one or nextKey minus one gives
        // the expected 2.
        val state = PagingState(listOf(page(null, 2), page(1, 3)), 20, PagingConfig(15), 0)
        // The repository needs an API instance. The base url gets a trailing slash because
        // Retrofit requires base urls to end with one.
        val api = Retrofit.Builder().baseUrl(TestServer.server.url + "/").build().create(AGWithdrawApi::class.java)
        assertEquals(2, WithdrawHistoryPagingSource(AGWithdrawRepository(api)).getRefreshKey(state))
    }

    private fun shows(text: String) = awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
