/*
 * Tests account-and-safety actions reached the way a user reaches them. openSafety launches the
 * account screen, taps the account-and-safety entry, builds that screen from the started intent
 * and runs the test's block on it. It then destroys the screen and waits for the account header to
 * show the expected text. One test deletes the account and expects the signed-out header and the
 * user removed from the server. The other turns youth mode on and expects the VIP pay button to
 * lead to YouthModActivity with no pay order made.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.R
import com.norbelia.total.activity.AccountTesting.shows
import com.norbelia.total.activity.AccountTesting.signedIn
import com.norbelia.total.activity.AccountTesting.until
import com.norbelia.total.utils.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AGAccountAndSafeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TestServer.server

    /** My account → account and safety, as the user gets there; back on my account the header shows [header]. */
    private fun openSafety(header: String, block: (AGAccountAndSafeActivity) -> Unit) {
        ActivityScenario.launch(AGAboutComposeActivity::class.java).use { account ->
            compose.waitUntil(15_000) { compose.shows("账号用户") }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("账号与安全"))
            compose.onNodeWithText("账号与安全").performClick()
            // onActivity runs its lambda on the main thread before it returns, so the lateinit is
            // set before buildActivity reads it.
            lateinit var intent: Intent
            account.onActivity { intent = shadowOf(it).nextStartedActivity }
            val safety = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java, intent).setup()
            block(safety.get())
            // Pausing, stopping and destroying the safety screen puts the account screen back in
            // front before its header is checked.
            safety.pause().stop().destroy()
            compose.onNode(hasScrollAction()).performScrollToIndex(0)
            compose.waitUntil(15_000) { compose.shows(header) }
        }
    }

    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    @Test
    fun deleteAccountAfterTheConfirmLogsOut() {
        val user = signedIn()
        openSafety("请登录") { safety ->
            compose.onNodeWithText("注销账号").performClick()
            // The confirmation is a framework AlertDialog recorded by the shadow, and its positive
            // button confirms the deletion.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The result is polled with until rather than checked at once.
            until { safety.isFinishing }
        }
        assertFalse(LoginManager.isLogin())
        assertFalse(synchronized(server) { server.users.containsKey(user.id) })
    }

    @Test
    fun youthModeBlocksVipPayment() {
        val user = signedIn()
        openSafety("账号用户") { safety ->
            compose.onNodeWithText("青少年模式").performClick()
            next<YouthModActivity>(safety)
            // This is the youth-mode switch. The VIP screen built next must see it turned on.
            compose.onNode(isToggleable()).performClick()
            val vip = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
            // Choosing the first plan and tapping open-VIP must lead to YouthModActivity instead
            // of a payment.
            vip.requireViewById<View>(R.id.aviRadio1).performClick()
            vip.requireViewById<View>(R.id.tvOpenVip).performClick()
            // peekNextStartedActivity waits without consuming the intent, so the next line can
            // still take it and check its class.
            until { shadowOf(vip).peekNextStartedActivity() != null }
            assertEquals(YouthModActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
        }
        // No pay order on the server names this user, so the block came before any order was
        // created.
        assertTrue(synchronized(server) { server.payOrders.none { it["user_id"] == user.id } })
    }
}
