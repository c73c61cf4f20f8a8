/*
 * Registers the app with WeChat under the PayUtils app id each time this receiver gets a
 * broadcast, and does nothing if the id is null or empty. The class is abstract, so a concrete
 * subclass has to be declared before it can receive anything.
 */
package com.norbelia.total.activity.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norbelia.total.utils.LogUtils as Logger
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import payment.PayUtils

abstract class WXAppRegisterReceiver : BroadcastReceiver() {

    private val tag = "AGAppRegister"

    override fun onReceive(context: Context, intent: Intent) {

        val weChatAppId = PayUtils.getWechatAppId()
        if (!weChatAppId.isNullOrEmpty()) {
            val api = WXAPIFactory.createWXAPI(context, weChatAppId, false)
            Logger.logDebugWithTag(tag, "reg wechat")
            api.registerApp(weChatAppId)
        }
    }
}
