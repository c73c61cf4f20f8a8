/*
 * Tests how the pay entry activity handles a pay result from WeChat. wechatAnswer builds a PayResp
 * with the given error code and sends it through the OpenSDK's MMessageActV2 from a context that
 * reports the WeChat package. It returns the intent that the send started. Each test builds the
 * activity from that intent, then checks the toast, that the activity finishes, and the user's VIP
 * state as LoginManager holds it.
 */
package com.norbelia.screen.usage.wxapi

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import com.norbelia.total.activity.VipTesting.server
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import com.norbelia.total.utils.LoginManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    /** WeChat's answer to a pay request, sent to the app's pay entry as the WeChat app sends it. */
    private fun wechatAnswer(errCode: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode; prepayId = "wxSO1" }.toBundle(it) }
        // Overriding getPackageName makes the message carry the WeChat package as its sender. The
        // Args target this app's pay entry class.
        MMessageActV2.send(object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            this.bundle = bundle
            content = "weixin://sendresp"
        })
        // send only starts an activity, which the application shadow records. The token extra is
        // added to that intent afterwards.
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun paidAnswerReloadsTheUserWhoIsNowVip() {
        val user = vipUser()
        // Under the server's lock, this user's VIP end is set 30 days ahead (30 × 86 400 000 ms),
        // so reloading the user after the paid answer must report VIP.
        synchronized(server) { user.vipUntil = System.currentTimeMillis() + 30 * 86_400_000L }
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, wechatAnswer(BaseResp.ErrCode.ERR_OK)).setup().get()
        // On the paid path, finishing is polled with until instead of checked right after setup,
        // as the cancel case does.
        until { activity.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(LoginManager.getUserInfo()!!.isVip)
    }

    @Test
    fun cancelledAnswerSaysSoAndCloses() {
        vipUser()
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get()
        // The cancel path is already finishing when setup returns, and the user stays without VIP.
        assertTrue(activity.isFinishing)
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginManager.getUserInfo()!!.isVip)
    }
}
