/*
 * Starts a WeChat app payment through the WeChat open SDK for an order returned by the backend.
 * pay first checks that an app ID is configured, then creates and registers the IWXAPI client and
 * checks that WeChat is installed. It then sends the signed PayReq on a background thread. api
 * must be set by pay before sendPayRequest runs.
 */
package payment

import android.app.Activity
import com.norbelia.total.R
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.interfacee.IAppPay
import com.norbelia.total.utils.LogUtils as Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import toast.ToastUtils

/**
 * 微信支付操作类
 *
 * Desc 微信支付帮助类
 */
class WeChatPayHandler(private val activity: Activity) : IAppPay {

    private val tag = "WechatPay"
    /**
     * Assigned only in pay; isWeChatInstalled checks isInitialized so that it returns false
     * instead of throwing if api has not been set.
     */
    private lateinit var api: IWXAPI

    /**
     * 判断微信是否安装
     */
    private fun isWeChatInstalled(): Boolean {
        return ::api.isInitialized && api.isWXAppInstalled
    }

    private fun sendPayRequest(weChatAppId: String, courseSkuCodeDetail: CourseSkuCodeDetail) {
        // Every payment field, including the signature, is copied from the backend order; nothing
        // is computed here.
        val req = PayReq().apply {
            appId = weChatAppId
            partnerId = courseSkuCodeDetail.mch_id
            prepayId = courseSkuCodeDetail.prepay_id
            nonceStr = courseSkuCodeDetail.nonce_str
            timeStamp = courseSkuCodeDetail.timestamp
            packageValue = courseSkuCodeDetail.package_value
            sign = courseSkuCodeDetail.sign
        }

        Logger.logDebugWithTag(tag, "req.appId" + req.appId)
        Logger.logDebugWithTag(tag, "req.partnerId" + req.partnerId)
        Logger.logDebugWithTag(tag, "req.prepayId" + req.prepayId)
        Logger.logDebugWithTag(tag, "req.nonceStr" + req.nonceStr)
        Logger.logDebugWithTag(tag, "req.timeStamp" + req.timeStamp)
        Logger.logDebugWithTag(tag, "req.packageValue" + req.packageValue)
        Logger.logDebugWithTag(tag, "req.sign" + req.sign)

        api.sendReq(req)
    }

    /**
     * @param courseSkuCodeDetail 后台返回的订单信息实体
     */
    override fun pay(courseSkuCodeDetail: CourseSkuCodeDetail) {
        val weChatAppId: String = PayUtils.getWechatAppId()
        if (weChatAppId.isEmpty()) {
            ToastUtils.showShort(R.string.X6) // 未配置微信appid
            return
        }

        // registerApp registers the app ID with WeChat before any request is sent.
        api = WXAPIFactory.createWXAPI(activity, weChatAppId, false).also {
            it.registerApp(weChatAppId)
        }

        if (!isWeChatInstalled()) {
            ToastUtils.showShort(R.string.d7) // 未安装微信
            return
        }

        Thread {
            sendPayRequest(weChatAppId, courseSkuCodeDetail)
        }.start()
    }

    override fun result() {
    }
}
