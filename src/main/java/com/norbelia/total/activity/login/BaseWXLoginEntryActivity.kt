/*
 * Creates the WeChat API with the app id from PayUtils and hands each incoming intent to it,
 * closing at once if the intent is not handled. Requests from WeChat just close the screen. A
 * successful SendAuth response passes its code to thirtyViewModel.loginOrGetInfo. Only inside that
 * call's callback is the user info fetched, and the screen closes after that.
 */
package com.norbelia.total.activity.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import payment.PayUtils
import toast.ToastUtils

/**
 * Receives WeChat's answer to LoginUtils.loginWithWechat: the auth code goes to the server login,
 * then the signed-in user is posted on EventBus for the login screen.
 */
open class BaseWXLoginEntryActivity : Hilt_BaseWXLoginEntryActivity(), IWXAPIEventHandler {
    private val thirtyViewModel: AGThirtyViewModel by viewModels()
    private val userViewModel: AGUserViewModel by viewModels()
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, PayUtils.getWechatAppId(), true)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent handed to the API.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A user cancel shows R.string.O2; every other failure, including a non-auth response,
            // shows login_failed.
            ToastUtils.show(if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) R.string.O2 else R.string.login_failed)
            finish()
            return
        }
        thirtyViewModel.loginOrGetInfo(this, "wechat", weChatCode = resp.code) {
            userViewModel.getUserInfo { user ->
                EventBus.getDefault().post(user)
                finish()
            }
        }
    }
}
