/*
 * Runs an Alipay payment on a background thread and passes the SDK result to PayMessageHandler as
 * message 1001. pay starts the thread, and runPayTask then posts the result.
 */
package payment

import android.app.Activity
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.interfacee.IAppPay
import com.norbelia.total.utils.LogUtils as Logger
import com.norbelia.total.viewmodel.AGUserViewModel
import handler.PayMessageHandler

/**
 * Desc 支付宝支付操作
 */
class AliPayHandler(
    private val activity: Activity, private val agUserViewModel: AGUserViewModel
) : IAppPay {

    private val tag = "AliPay"

    private var handler : PayMessageHandler = PayMessageHandler(activity, agUserViewModel)

    /**
     * payV2 blocks until the payment flow returns, which is why pay calls this off the main
     * thread; the returned result goes in msg.obj for the handler.
     */
    private fun runPayTask(orderInfo: CourseSkuCodeDetail) {
        val alipay = PayTask(activity).payV2(orderInfo.courseSkuCode, true)
        Logger.logDebugWithTag(tag, alipay.toString())

        val msg = Message().apply {
            what = 1001 // 支付宝支付结果
            obj = alipay
        }
        handler.sendMessage(msg)
    }

    override fun pay(orderInfo: CourseSkuCodeDetail) {
        Thread {
            runPayTask(orderInfo)
        }.start()
    }

    override fun result() {
    }
}
