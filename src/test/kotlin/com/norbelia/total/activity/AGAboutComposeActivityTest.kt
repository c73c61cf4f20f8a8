/*
 * Tests the signed-in account screen. Each test signs a user in on the shared test server,
 * launches the screen and waits up to 15 s for the signed-in header. tap() scrolls the scrollable
 * list to an entry before clicking it. One test maps every entry label to the activity it must
 * start. The other logs out and checks both the local session and the server's tokens.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.AccountTesting.clickText
import com.norbelia.total.activity.AccountTesting.shows
import com.norbelia.total.activity.AccountTesting.signedIn
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.utils.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AGAboutComposeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TestServer.server

    private fun tap(text: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun eachEntryOpensItsScreen() {
        signedIn()
        ActivityScenario.launch(AGAboutComposeActivity::class.java).use { account ->
            compose.waitUntil(15_000) { compose.shows("账号用户") }
            mapOf(
                "个人信息" to AGPersonalInformationActivity::class.java, "开通会员" to VipOpenActivity::class.java,
                "积分" to IntegralSystemActivity::class.java, "意见反馈" to AGFeedbackListActivity::class.java,
                "设置" to AGADSettingActivity::class.java, "联系我们" to AGContactActivity::class.java,
                "关于" to AGAboutActivity::class.java, "账号与安全" to AGAccountAndSafeActivity::class.java,
                "更多应用" to AGMarketActivity::class.java,
            ).forEach { (entry, screen) ->
                tap(entry)
                // nextStartedActivity removes the intent it returns, so each entry sees only what
                // its own tap started. The entry label is the failure message.
                account.onActivity { assertEquals(entry, screen.name, shadowOf(it).nextStartedActivity?.component?.className) }
            }
        }
    }

    @Test
    fun logoutAfterTheConfirmEndsTheSession() {
        val user = signedIn()
        ActivityScenario.launch(AGAboutComposeActivity::class.java).use { account ->
            compose.waitUntil(15_000) { compose.shows("账号用户") }
            tap("退出登录")
            // The logout confirmation is a classic view in the window, not a compose node, so it
            // is clicked by the platform OK text.
            account.onActivity { clickText(it.window.decorView, it.getString(android.R.string.ok)) }
            // Scrolling back to the top brings the header back into view before the wait for the
            // signed-out text.
            compose.onNode(hasScrollAction()).performScrollToIndex(0)
            compose.waitUntil(15_000) { compose.shows("请登录") }
        }
        assertFalse(LoginManager.isLogin())
        // The server's token map must hold no token for this user. It is read under the server's
        // lock.
        assertFalse(synchronized(server) { server.tokens.containsValue(user.id) })
    }
}
