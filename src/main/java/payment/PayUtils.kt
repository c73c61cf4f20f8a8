/*
 * Decides whether payment is offered, resolves the Alipay and WeChat app IDs from the admin
 * config, and sends a payment to the right channel. isPayEnabled combines the ad-compliance check,
 * the app IDs, ad availability and the admin payment_switch. showAdTipsIfNeeded uses it to decide
 * whether to show non-VIP users the close-ad dialog. startPay sends type 1 to AliPayHandler and
 * type 2 either to a web redirect or to WeChatPayHandler.
 */
package payment

import android.app.Activity
import app.ads.AdComplianceChecker
import app.ads.AdsLauncher
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.interfacee.CloseAdTipsDialogListener
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.LogUtils as Logger
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import app.dialog.DialogHelper
import java.net.URLEncoder

object PayUtils {
    /**
     * Example: if ads are not skipped, there is no app ID and an ad is available, then
     * hasPayConfig is true, but payment stays off unless payment_switch equals 1. Null config
     * params also count as switch off.
     */
    fun isPayEnabled(): Boolean {
            // 判断是否有支付配置（微信或支付宝）
            val hasPayConfig = if (AdComplianceChecker.shouldSkipAds()) {
                // 跳过广告时：仅判断支付配置
                hasPayAppId()
            } else {
                // 否则：支付配置存在 或 广告可用
                hasPayAppId() || AdsLauncher.isAdAvailable()
            }

            // 判断运营开关
            val paymentSwitch = AdminConfigHolder.getParams()?.payment_switch == 1

            // 只有当基础支付配置存在，且运营开关开启时，才启用支付
            return hasPayConfig && paymentSwitch
        }


    /**
     * 获取支付宝AppID
     * @return
     */
    fun getAlipayAppId(): String
        = if (AdminConfigHolder.getParams()?.pay_alipay_app_id.isNullOrEmpty()) {
            "YOUR_ALIPAY_APP_ID"
        } else {
            AdminConfigHolder.getParams()?.pay_alipay_app_id!!
        }

    /**
     * 获取微信AppID
     * @return
     */
    fun getWechatAppId(): String
        = if (AdminConfigHolder.getParams()?.pay_wechat_app_id.isNullOrEmpty()) {
            "YOUR_WECHAT_APP_ID"
        } else {
            AdminConfigHolder.getParams()?.pay_wechat_app_id!!
        }

    /**
     * True when either ID getter yields a non-empty string, which includes the fixed fallback
     * literals when the config has none.
     */
    fun hasPayAppId(): Boolean =
        getWechatAppId().isNotEmpty() || getAlipayAppId().isNotEmpty()

    /**
     * 开始支付
     *
     * @param activity          当前 Activity
     * @param orderInfo         订单信息
     * @param type              支付类型：1-支付宝，2-微信
     * @param agUserViewModel   用户 ViewModel
     */
    fun startPay(
        activity: Activity,
        orderInfo: CourseSkuCodeDetail,
        type: Int,
        agUserViewModel: AGUserViewModel
    ) {
        // Any type other than 1 or 2 does nothing.
        when (type) {
            1 -> AliPayHandler(activity, agUserViewModel).pay(orderInfo)
            2 -> {
                // A non-empty h5_url sends the user through a web redirect page instead of the
                // WeChat SDK. The URL is UTF-8 encoded so it survives as a single query parameter.
                if (orderInfo.h5_url.isNotEmpty()) {
                    val encodedH5Url = URLEncoder.encode(orderInfo.h5_url, "UTF-8")
                    val redirectUrl = "https://vendor.example/#/pay/wechat/h5?h5_url=$encodedH5Url"
                    Logger.logDebugWithTag("AGPayUtils", "redirectUrl = $redirectUrl")
                    WebUtils.openUrl(activity, redirectUrl)
                } else {
                    WeChatPayHandler(activity).pay(orderInfo)
                }
            }
        }
    }

    /**
     * 是否需要展示广告提示（根据支付配置和广告配置决定）
     */
    fun showAdTipsIfNeeded(activity: Activity) {
        // Each check returns early: VIP status, disabled payment or skipped ads all suppress the
        // dialog. runOnUiThread lets callers invoke this from any thread.
        if (ConfigHelper.isVip()) return
        if(!isPayEnabled()){
            return
        }
        if (AdComplianceChecker.shouldSkipAds()) {
            return
        }
        activity.runOnUiThread { showCloseAdTipsDialog(activity) }
    }

    /**
     * 显示关闭广告提示弹窗
     */
    private fun showCloseAdTipsDialog(activity: Activity) {
        DialogHelper.showCloseAdDialog(
            activity,
            object : CloseAdTipsDialogListener {
                override fun onCancelClick() {}

                override fun onOpenVipAndLookAdClick() {
                    AppNavigator.openVipPage(activity, true)
                }

                override fun onOpenVipClick() {
                    AppNavigator.openVipPage(activity, false)
                }
            })
    }

}
