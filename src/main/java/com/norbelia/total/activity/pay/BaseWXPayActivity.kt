/*
 * Receives WeChat Pay results in an activity. On creation it builds an IWXAPI from the app id that
 * PayUtils returns and passes it the launching intent; later intents are passed the same way once
 * the API exists. The SDK then calls onReq or onResp on this activity. onResp acts only on
 * pay-command responses: on success it refreshes user info before showing a toast and closing, and
 * on cancel or error it shows a toast and closes.
 */
package com.norbelia.total.activity.pay

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.LogUtils as Logger
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import payment.PayUtils
import toast.ToastUtils

/**
 * 微信支付回调
 */
@AndroidEntryPoint
open class BaseWXPayActivity : Hilt_BaseWXPayActivity(), IWXAPIEventHandler {
    private val vipViewModel: AGVIpViewModel by viewModels()
    val userViewModel: AGUserViewModel by viewModels()

    /**
     * Assigned only when the app id is non-empty, so code outside initWxApi must check
     * isInitialized before using it.
     */
    lateinit var api: IWXAPI
    private val tag = "AGWXPayEntryActivity"

    private fun initWxApi() {
        val weChatAppId = PayUtils.getWechatAppId()
        if (!weChatAppId.isNullOrEmpty()) {
            api = WXAPIFactory.createWXAPI(this, weChatAppId)
            // handleIntent reads the WeChat result in the intent and calls back onReq or onResp on
            // this handler.
            api.handleIntent(intent, this)

            userViewModel.userLiveData.observe(this) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWxApi()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of `intent` see this newer one instead of
        // the launching one.
        setIntent(intent)

        // If the app id was empty in onCreate, api was never assigned, and reading it here would
        // throw UninitializedPropertyAccessException.
        if (::api.isInitialized) {
            api.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq) {
        Logger.logDebugWithTag(tag, "baseReq $req")
    }

    override fun onResp(resp: BaseResp) {
        val payResp = resp as PayResp
        val resType = resp.type
        Logger.logDebugWithTag(tag, " resType $resType")
        when (resType) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {

                // extData holds whatever string was attached to the pay request; it is only logged
                // here.
                val orderId = payResp.extData
                Logger.logDebugWithTag(tag, "order_id $orderId")
                Logger.logDebugWithTag(tag, "prepayId ${payResp.prepayId}")
                Logger.logDebugWithTag(tag, "returnKey ${payResp.returnKey}")
                Logger.logDebugWithTag(tag, "errCode ${payResp.errCode}")

                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // The toast and finish run inside the getUserInfo callback, so the screen
                        // stays open until the user info refresh reports back.
                        userViewModel.getUserInfo {
                            ToastUtils.showToast(R.string.M3)
                            finish()
                        }
                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        ToastUtils.showToast(R.string.J3)
                        finish()
                    }

                    BaseResp.ErrCode.ERR_COMM -> {
                        ToastUtils.showToast(R.string.K3)
                        finish()
                    }

                    else -> {
                        // Any other error code closes the screen without a toast.
                        finish()
                    }
                }
            }

            else -> {
            }
        }
    }
}
