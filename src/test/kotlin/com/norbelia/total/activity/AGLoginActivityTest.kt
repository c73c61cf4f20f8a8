/*
 * Exercises three sign-in routes: WeChat, QQ, and an account with an SMS code. Each starts on the
 * account screen while signed out. openLogin presses that screen's login entry and builds the
 * login activity by hand from the intent it started for a result. It lets the test act on that
 * activity, waits until it finishes, feeds its result back and waits for the user's name. The
 * checks read the shared in-process TestServer, under its monitor, and LoginManager's state.
 */
package com.norbelia.total.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norbelia.screen.usage.wxapi.WXEntryActivity
import com.norbelia.total.activity.AccountTesting.clickText
import com.norbelia.total.activity.AccountTesting.shows
import com.norbelia.total.activity.AccountTesting.until
import com.norbelia.total.activity.AccountTesting.views
import com.norbelia.total.utils.LoginManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AGLoginActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * One server for every test; its maps are read inside synchronized(server).
     */
    private val server = TestServer.server

    /** My account, logged out: its login button opens the login screen for a result; back there it shows [user]. */
    private fun openLogin(user: String, block: (AGLoginActivity) -> Unit) {
        ActivityScenario.launch(AGAboutComposeActivity::class.java).use { account ->
            compose.waitUntil(15_000) { compose.shows("请登录") }
            compose.onNodeWithText("登录").performClick()
            lateinit var started: Intent
            // Robolectric only records the started intent, so it is captured here to build the
            // login activity with the same extras.
            account.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            val login = Robolectric.buildActivity(AGLoginActivity::class.java, started).setup().get()
            block(login)
            until { login.isFinishing }
            // Delivers the login's result code and data to the account screen as the platform
            // would, so its result callback runs and refreshes the name.
            account.onActivity { shadowOf(it).receiveResult(started, shadowOf(login).resultCode, shadowOf(login).resultIntent) }
            compose.waitUntil(15_000) { compose.shows(user) }
        }
    }

    /** WeChat's answer to the SendAuth request, as the WeChat app delivers it to WXEntryActivity. */
    private fun wechatAnswer(code: String): Intent {
        // A successful SendAuth response (errCode 0) carrying code, written into the extras bundle
        // by the SDK's own toBundle.
        val extras = Bundle().also { SendAuth.Resp().apply { errCode = 0; this.code = code; state = "1" }.toBundle(it) }
        val content = "weixin://sendresp"
        val sdk = 0x27000D00
        // The message extras are content, SDK version, sending package and a checksum, which is
        // the value the SDK helper returns for those same three values.
        return Intent(ApplicationProvider.getApplicationContext(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"))
    }

    @Test
    fun wechatLoginShowsTheUserOnMyAccount() {
        openLogin("微信用户7731") {
            // Clicks the only toggleable node before the WeChat button; the QQ test leaves it and
            // answers the consent prompt instead.
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("微信登录").performClick()
            // No WeChat app exists under Robolectric, so the screen only toasts; WeChat's answer
            // is then delivered straight to WXEntryActivity.
            assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
            val wechat = Robolectric.buildActivity(WXEntryActivity::class.java, wechatAnswer("auth-7731")).setup().get()
            until { wechat.isFinishing }
        }
        // The code "auth-7731" must have produced exactly one server user with openid
        // "wx_auth-7731"; single fails on none or several.
        val user = synchronized(server) { server.users.values.single { it.openid == "wx_auth-7731" } }
        assertTrue(LoginManager.isLogin() && user.merged)
    }

    /**
     * The QQ and WeChat buttons ask for consent first; agreeing continues the QQ sign-in. Signed out
     * (as deleting the account leaves it), the next QQ sign-in finds QQ's session still valid.
     */
    @Test
    fun qqLoginAfterConsentShowsTheUser() {
        // The second round runs after logout and must sign in again without extra steps.
        repeat(2) {
            openLogin("QQ用户") { login ->
                compose.onAllNodesWithText("QQ登录").onLast().performClick()
                // clickText waits until a view with that exact text exists, then taps it.
                clickText(login.window.decorView, "同意")
            }
            assertTrue(LoginManager.isLogin())
            LoginManager.logout()
        }
    }

    @Test
    fun accountLoginWithTheSmsCode() {
        openLogin("用户5678") {
            compose.onNodeWithText("账号登录").performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // Destructures the first two EditTexts in depth-first order, phone then code; fewer
            // than two would throw.
            val (phone, code) = views<EditText>(dialog.window!!.decorView)
            phone.setText("13712345678")
            views<Button>(dialog.window!!.decorView).first { it.text == "获取验证码" }.performClick()
            // The code is sent asynchronously; waits until the server has recorded one for this
            // number.
            until { server.smsCode("13712345678") != null }
            code.setText(server.smsCode("13712345678"))
            // The positive button submits phone and code.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        assertTrue(LoginManager.isLogin())
    }
}
