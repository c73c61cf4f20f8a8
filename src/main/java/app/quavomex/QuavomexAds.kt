/*
 * Wraps the ad SDK for the app. init builds the SDK configuration from the stored ad IDs, the
 * local ad_shield flag, the hour of day and the mediation and privacy settings below, then starts
 * the SDK. The start callback sets the shared isInit flag, and both loaders, for rewarded video
 * and for banners, return early until it is true or when their slot ID is empty. A rewarded ad is
 * shown as soon as it loads, its reward count is derived from the shown eCPM, and a listener hands
 * that count to the caller's callback at most once. A loaded banner is placed into the caller's
 * FrameLayout, on one channel wrapped with a close button, and the close, dislike and render paths
 * all clear that layout again.
 */
package app.quavomex

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdIdProvider
import app.ads.AdsLauncher
import com.norbelia.total.R
import com.norbelia.total.quavomex.SplashQuavomexActivity
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.ErrorReporter
import com.norbelia.total.utils.LogUtils as Logger
import com.norbelia.total.utils.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.tencent.mmkv.MMKV
import toast.ToastUtils
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import payment.PayUtils
import java.util.Calendar

/**
 * 穿山甲广告 (Quavomex) 辅助类
 * 处理初始化、加载激励视频、Banner等
 */
object QuavomexAds {

    /**
     * Log tag used by this object and by the nested banner, dislike and init callbacks, which read
     * it from the enclosing object; the reward listeners receive it as a constructor argument
     * instead.
     */
    val tag = "QuavomexAds"
    /**
     * Becomes true only through SdkInitCallback.success. It is set to false when init finds an
     * empty app ID and when the start callback fails. Both ad loaders return without doing
     * anything while it is false.
     */
    private var isInit = false

    /**
     * 获取开屏 Activity
     */
    val splashActivityClass: Class<*>
        get() = SplashQuavomexActivity::class.java

    /**
     * 更新广告策略配置
     */
    fun updatePersonalAds(personalized: Boolean) {
        // Only the personal-ads data string is set on this builder before it is pushed to the
        // running SDK.
        val ttAdConfig = TTAdConfig.Builder()
            .data(buildPersonalAdsParams(personalized))
            .build()
        TTAdSdk.updateAdConfig(ttAdConfig)
    }

    /**
     * 构建个性化推荐参数
     */
    fun buildPersonalAdsParams(personalized: Boolean): String {
        // The flag is inverted into the string value: personalized true gives "0", false gives
        // "1".
        var paramValue = "0"
        if (!personalized) {
            paramValue = "1"
        }
        try {
            // The result is a one-element JSON array, for example
            // [{"name":"personal_ads_type","value":"0"}] when personalized is true.
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            jsonObject.put("name", "personal_ads_type")
            jsonObject.put("value", paramValue)
            jsonArray.put(jsonObject)
            return jsonArray.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // If building the JSON throws, the stack trace is printed and an empty string is
            // returned instead of the array.
            return ""
        }
    }

    /**
     * 初始化穿山甲SDK
     */
    fun init(context: Context, openAdnTest: Boolean) {
        // An empty app ID stops initialisation before the SDK is touched, marks the helper
        // uninitialised and reports the error, so isInitialized() then returns false.
        val platformId = AdIdProvider.getQuavomexAppId()
        if (platformId == "") {
            isInit = false
            ErrorReporter.report("穿山甲广告未准备")
            return
        }

        val appName = AppInfoUtils.getAppName(context)

        // The title bar theme follows the local hour: 6 to 17 gives 0, and 18 to 23 or 0 to 5 give
        // 1. For example, 14:00 gives 0 and 22:00 gives 1.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val theme = when {
            currentHour in 6..17 -> 0
            currentHour in 18..23 || currentHour in 0..5 -> 1
            else -> -1
        }

        // The stored ad_shield flag, default false, is passed to buildPersonalAdsParams as its
        // personalized argument, so an unset flag yields the value "1". Mediation use follows
        // AdIdProvider.isOpenScreenAdEnabled, and the debug flag is the same value the mediation
        // config returns from isOpenAdnTest.
        val ttAdConfig = TTAdConfig.Builder()
            .appId(platformId)
            .customController(createCustomController(context))
            .data(buildPersonalAdsParams(MMKV.defaultMMKV().decodeBool("ad_shield", false)))
            .appName(appName)
            .titleBarTheme(theme)
            .allowShowNotify(true)
            .debug(openAdnTest)
            .useMediation(AdIdProvider.isOpenScreenAdEnabled)
            .directDownloadNetworkType(4, 6, 5, 3, 2, 1)
            .supportMultiProcess(true) // 设置是否支持多进程
            .setMediationConfig(QuavomexMediationConfig(context, openAdnTest))
            .build()

        // start reports its outcome through SdkInitCallback, which is the only place isInit
        // becomes true. Loads requested before success is reported return early.
        TTAdSdk.init(context, ttAdConfig)
        TTAdSdk.start(SdkInitCallback())
    }

    /**
     * 创建自定义控制器
     */
    private fun createCustomController(context: Context): TTCustomController {
        // Returns a new controller whose privacy answers come from the ad_shield flag in MMKV.
        return QuavomexCustomController()
    }

    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean = isInit

    /**
     * Written by SdkInitCallback with the outcome of TTAdSdk.start.
     */
    fun setInitialized(value: Boolean) {
        isInit = value
    }

    /**
     * 加载激励视频广告
     */
    fun loadRewardVideoAd(
        adActivity: Activity,
        reload: Boolean,
        closeAdOnSkip: Boolean,
        doSomeThing: (Int) -> Unit
    ) {
        // The reward count and the given-once flag are Ref boxes, so the load listener and the
        // interaction listener it creates share the same values. The count starts at 1 and may be
        // replaced by the eCPM-based count once the ad loads.
        val adRewardAmount = Ref.IntRef()
        adRewardAmount.element = 1
        val adRewardGiven = Ref.BooleanRef()

        // Returns silently, without a toast or a callback, when the SDK has not reported a
        // successful start; doSomeThing is then never called.
        if (!isInitialized()) {
            return
        }

        val excitationId = AdIdProvider.getExcitationId()
        // An empty rewarded slot ID is reported and also shown to the user as a toast, unlike the
        // not-initialised case above.
        if (excitationId == "") {
            ErrorReporter.report("穿山甲激励视频广告位id为空")
            ToastUtils.showToast(R.string.e)
            return
        }
        val adNative = TTAdSdk.getAdManager().createAdNative(adActivity)
        // The slot carries the rewarded ID, a fixed orientation value and an empty mediation slot.
        // The accepted express size set below is the full screen width and height in pixels.
        val builder = AdSlot.Builder()
            .setCodeId(excitationId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().build())

        builder.setExpressViewAcceptedSize(
            ScreenUtils.getScreenWidth(adActivity).toFloat(),
            ScreenUtils.getScreenHeight(adActivity).toFloat()
        )
        val adSlot: AdSlot = builder.build()
        // This call only starts the request; showing the ad, calculating the reward and invoking
        // the caller's callback all happen later in RewardVideoListener.
        adNative.loadRewardVideoAd(
            adSlot,
            RewardVideoListener(
                tag,
                adActivity,
                adRewardAmount,
                adRewardGiven,
                doSomeThing,
                closeAdOnSkip
            )
        )
    }

    /**
     * 加载Banner广告
     */
    fun loadBannerAd(
        appCompatActivity: FragmentActivity,
        flad: FrameLayout,
        paddingDp: Int
    ) {
        if (!isInitialized()) {
            return
        }

        // A missing banner ID is reported, and the container is left as it is.
        var id: String = AdIdProvider.getBannerId()
        if (id == "") {
            ErrorReporter.report("穿山甲Banner广告位id为空1")
            return
        }

        // The banner spans the screen width minus paddingDp converted to pixels, and a
        // non-positive result aborts the load.
        var width = ScreenUtils.getScreenWidth(appCompatActivity) - ScreenUtils.dpToPx(paddingDp)
        if (width <= 0) return
        // Height keeps a 360:90 ratio using integer arithmetic. For example, a width of 1080 px
        // gives 90 * 1080 / 360 = 270 px.
        var height = 90 * width / 360

        // The same width and height are used for both the image size and the express view size.
        val builder = AdSlot.Builder()
            .setCodeId(id)
            .setImageAcceptedSize(width, height)
        builder.setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
        val adNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity)
        // The result arrives in BannerAdListener, which is responsible for placing the view into
        // flad.
        adNative.loadBannerExpressAd(
            builder.build(),
            BannerAdListener(flad, appCompatActivity)
        )
    }

    /**
     * Logs the eCPM details of the shown ad only when the mediation manager reports them; a null
     * value is skipped.
     */
    fun reportShowEcpm(mediationManager: MediationBaseManager) {
        mediationManager.showEcpm?.let {
            logEcpmInfo(it)
        }
    }

    /**
     * Formats the eCPM info fields into one multi-line debug log entry under the logEcpmInfo tag.
     */
    private fun logEcpmInfo(showEcpm: MediationAdEcpmInfo) {
        Logger.logDebugWithTag(
            "logEcpmInfo",
            """
                EcpmInfo: 
                SdkName: ${showEcpm.sdkName},
                CustomSdkName: ${showEcpm.customSdkName},
                SlotId: ${showEcpm.slotId},
                Ecpm: ${showEcpm.ecpm},
                ReqBiddingType: ${showEcpm.reqBiddingType},
                ErrorMsg: ${showEcpm.errorMsg},
                RequestId: ${showEcpm.requestId},
                RitType: ${showEcpm.ritType},
                AbTestId: ${showEcpm.abTestId},
                ScenarioId: ${showEcpm.scenarioId},
                SegmentId: ${showEcpm.segmentId},
                Channel: ${showEcpm.channel},
                SubChannel: ${showEcpm.subChannel},
                customData: ${showEcpm.customData}
            """.trimIndent()
        )
    }

    /**
     * Handles the rewarded load result. It shows the ad as soon as it loads and then attaches the
     * interaction listener that pays the reward. The Ref values are the ones created in the
     * matching loadRewardVideoAd call.
     */
    private class RewardVideoListener(
        private val tag: String,
        private val activity: Activity,
        private val rewardAmount: Ref.IntRef,
        private val rewardGiven: Ref.BooleanRef,
        private val doSomeThing: (Int) -> Unit,
        private val closeAdOnSkip: Boolean,
    ) : TTAdNative.RewardVideoAdListener {

        override fun onError(code: Int, message: String) {
            // Load failures are logged and reported, but doSomeThing is not invoked, so the caller
            // receives no notice.
            Logger.logDebugWithTag(tag, "Callback --> onError: ${code}, ${message}")
            ErrorReporter.report("穿山甲激励视频广告加载失败 失败code:$code 失败原因 :$message")
        }

        /**
         * The no-argument cache callback does nothing; the overload that receives the ad only
         * logs.
         */
        override fun onRewardVideoCached() {
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            Logger.logDebugWithTag(tag, "Callback --> onRewardVideoAdLoad")
            // The ad is shown before the reward count is computed and before the interaction
            // listener is attached. The listener reads rewardAmount by reference, so it sees
            // whatever value the eCPM step leaves.
            ad.showRewardVideoAd(activity)
            reportShowEcpm(ad.mediationManager)
            val ecpm = ad.mediationManager.getShowEcpm()?.getEcpm()
            ecpm?.toDoubleOrNull()?.let {
                // 按 eCPM 折算奖励数量，至少为 1
                val yuan = AdsLauncher.toYuan(it) * 1000
                // The displayed eCPM string is turned into a reward count: toYuan(eCPM) times
                // 1000, halved and truncated, never below 1. If toYuan gives 0.005, the product is
                // 5.0 and the count is 2; at 0.003 it is 3.0, which gives 1. A missing or
                // non-numeric eCPM leaves the default of 1.
                rewardAmount.element = (yuan / 2).toInt().coerceAtLeast(1)
            }
            // Passes the same Ref objects, so the count computed above and the given-once flag are
            // shared with the reward callbacks.
            ad.rewardAdInteractionListener = RewardInteractionListener(
                rewardGiven,
                doSomeThing,
                rewardAmount,
                closeAdOnSkip,
                tag,
                activity
            )
        }

        /**
         * Only logs; the ad has already been shown in onRewardVideoAdLoad.
         */
        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            Logger.logDebugWithTag(tag, "Callback --> onRewardVideoCached")
        }

        /**
         * 激励视频交互回调：奖励只发放一次
         */
        private class RewardInteractionListener(
            private val rewardGiven: Ref.BooleanRef,
            private val doSomeThing: (Int) -> Unit,
            private val rewardAmount: Ref.IntRef,
            private val closeAdOnSkip: Boolean,
            private val tag: String,
            private val activity: Activity,
        ) : TTRewardVideoAd.RewardAdInteractionListener {

            /**
             * Both reward callbacks pay through the shared rewardGiven flag. Whichever reports a
             * valid reward first invokes doSomeThing with the current count and sets the flag, so
             * the other then does nothing. An invalid report leaves the flag unset, so a later
             * valid one can still pay.
             */
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                if (isRewardValid && !rewardGiven.element) {
                    doSomeThing.invoke(rewardAmount.element)
                    rewardGiven.element = true
                }
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmountValue: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                // Same guard as onRewardArrived. The count paid is the eCPM-derived rewardAmount,
                // not the rewardAmountValue argument.
                if (rewardVerify && !rewardGiven.element) {
                    doSomeThing.invoke(rewardAmount.element)
                    rewardGiven.element = true
                }
            }

            override fun onSkippedVideo() {
                // When closeAdOnSkip was requested, a skip shows the payment tip. Any exception
                // from the tip is printed and caught, so it does not propagate out of the ad
                // callback.
                if (closeAdOnSkip) {
                    Logger.logDebugWithTag(tag, "onSkippedVideo")
                    try {
                        PayUtils.showAdTipsIfNeeded(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * The remaining interaction events are accepted and ignored.
             */
            override fun onAdShow() = Unit
            override fun onAdVideoBarClick() = Unit
            override fun onVideoError() = Unit
            override fun onVideoComplete() = Unit
            override fun onAdClose() = Unit

        }
    }

    /**
     * Places a loaded banner into flad. It keeps the activity for building views, converting dp
     * and registering the dislike dialog.
     */
    private class BannerAdListener(val flad: FrameLayout, val appCompatActivity: FragmentActivity) :
        TTAdNative.NativeExpressAdListener {

        override fun onError(code: Int, message: String) {
            // On load failure the container is emptied, but its visibility is left unchanged.
            Logger.logDebugWithTag(tag, "Callback --> onError: ${code}, ${message}")
            flad.removeAllViews()
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
            Logger.logDebugWithTag(tag, "onNativeExpressAdLoad")
            // An empty list leaves flad untouched, including any banner already shown in it.
            if (ads.isEmpty()) {
                Logger.logDebugWithTag(tag, "null????")
                return
            }
            // Only the first ad in the list is shown and bound to listeners.
            val ad: TTNativeExpressAd = ads[0]
            val adView: View? = ad.expressAdView
            // Visibility is restored here because the dislike path sets it to GONE.
            flad.visibility = View.VISIBLE
            flad.removeAllViews()
            // A ready express view is added straight away. When the view is null, render() is
            // called instead and the view is added later by
            // BannerInteractionListener.onRenderSuccess.
            if (adView != null) {
                // 添加关闭按钮
                if (ChannelUtils.isHuaweiChannel) {
                    // 创建容器布局
                    val containerLayout = LinearLayout(appCompatActivity)
                    // Vertical order puts the close button, added first, above the ad view.
                    containerLayout.orientation = LinearLayout.VERTICAL

                    // 创建关闭按钮
                    val closeButton = Button(appCompatActivity)
                    closeButton.text = "X"
                    closeButton.textSize = 14f
                    closeButton.setTextColor(Color.WHITE)

                    // 设置按钮样式（白色文字，圆形边框）
                    val buttonSize = 40 // 按钮直径（dp）
                    // Sizes go through the dp extension below. At a density of 2.75, 40 dp becomes
                    // (110 + 0.5).toInt() = 110 px and 8 dp becomes 22 px.
                    val btnParams = LinearLayout.LayoutParams(buttonSize.dp, buttonSize.dp)
                    btnParams.gravity = Gravity.END // 靠右对齐
                    btnParams.setMargins(8.dp, 8.dp, 8.dp, 8.dp)
                    closeButton.layoutParams = btnParams

                    // 创建圆形背景（带白色描边）
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.OVAL
                    drawable.setColor(Color.parseColor("#808080")) // 灰色背景
                    drawable.setStroke(2.dp, Color.parseColor("#FFFFFF")) // 白色描边，2dp 宽度
                    closeButton.background = drawable

                    // 添加按钮点击事件
                    closeButton.setOnClickListener {
                        // The click passes the ad view so that onCloseClick can detach it from the
                        // container before clearing flad.
                        onCloseClick(appCompatActivity, adView, flad, it)
                    }

                    // 设置关闭按钮在上方
                    closeButton.elevation = 4.dp.toFloat() // 添加阴影效果
                    containerLayout.addView(closeButton)

                    // 广告内容在下方
                    containerLayout.addView(adView)

                    // Only the container is added to flad. The ad view lives inside the container,
                    // so closing must remove it from there.
                    flad.addView(containerLayout)

                    // 关闭按钮会在 onCloseClick 方法中处理
                } else {
                    // 其他渠道，正常添加广告
                    flad.addView(adView)
                }
            } else {
                ad.render()
            }
            // Both listeners are bound whichever branch ran, and each takes flad so later render
            // or dislike events can replace or clear its content.
            bindInteractionListener(ad, flad)
            bindDislikeCallback(ad, appCompatActivity, flad)
        }

        // dp 转 px 的扩展属性
        private val Int.dp: Int
            get() = (this * appCompatActivity.resources.displayMetrics.density + 0.5f).toInt()

        /**
         * Shows the payment tip, then detaches the ad view from its parent and empties flad. A
         * null adView gives a null parent, so the removal step is skipped and only flad is
         * cleared.
         */
        private fun onCloseClick(
            appCompatActivity: FragmentActivity,
            adView: View?,
            flad: FrameLayout,
            view: View
        ) {
            PayUtils.showAdTipsIfNeeded(appCompatActivity)
            // 移除广告视图容器
            val parent = adView?.parent
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }
            flad.removeAllViews()
        }
    }

    /**
     * Banner 广告交互事件回调。
     */
    private class BannerInteractionListener(val flad: FrameLayout) :
        TTNativeExpressAd.ExpressAdInteractionListener {

        /**
         * Click and show events are only logged, with the type appended.
         */
        override fun onAdClicked(view: View?, type: Int) {
            Logger.logDebugWithTag(tag, "onAdClicked" + type)
        }

        override fun onAdShow(view: View?, type: Int) {
            Logger.logDebugWithTag(tag, "onAdShow" + type)
        }

        /**
         * A render failure is only logged; flad keeps its current content and visibility.
         */
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Logger.logDebugWithTag(tag, "onRenderFail msg:" + (msg ?: "null") + " code " + code)
        }

        /**
         * On a successful render, flad is made visible and emptied before the rendered view is
         * added, which replaces anything already in it.
         */
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            Logger.logDebugWithTag(tag, " onRenderSuccess width:" + width + "  height:" + height + " ")
            flad.visibility = View.VISIBLE
            flad.removeAllViews()
            flad.addView(view)

        }
    }

    /**
     * Reacts to the dislike dialog registered for a banner; choosing a reason removes the banner
     * and hides the container.
     */
    private class DislikeListener(
        val flad: FrameLayout,
        val appCompatActivity: FragmentActivity
    ) :
        TTAdDislike.DislikeInteractionCallback {
        /**
         * Clears flad, shows the payment tip and sets flad to GONE whatever enforce is; enforce
         * only adds a log line.
         */
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            Logger.logDebugWithTag(tag, "点击 " + value)

            //用户选择不喜欢原因后，移除广告展示
            flad.removeAllViews()
            PayUtils.showAdTipsIfNeeded(appCompatActivity)
            flad.visibility = View.GONE
            if (enforce) {
                Logger.logDebugWithTag(
                    tag,
                    "ativeExpressActivity 模版信息流 sdk强制移除View"
                )
            }
        }

        /**
         * Cancelling the dialog only logs, so the banner stays in place.
         */
        override fun onCancel() {
            Logger.logDebugWithTag(tag, "点击取消")
        }

        override fun onShow() {

        }
    }

    /**
     * Called from onNativeExpressAdLoad for the shown banner, so that onRenderSuccess can fill
     * flad.
     */
    fun bindInteractionListener(
        ad: TTNativeExpressAd,
        flad: FrameLayout
    ) {
        ad.setExpressInteractionListener(BannerInteractionListener(flad))
    }

    /**
     * The dislike dialog is bound to the given activity, and its listener clears and hides flad.
     */
    fun bindDislikeCallback(
        ad: TTNativeExpressAd,
        appCompatActivity: FragmentActivity,
        flad: FrameLayout
    ) {
        ad.setDislikeCallback(
            appCompatActivity,
            DislikeListener(flad, appCompatActivity)
        )
    }

    /**
     * The start outcome decides isInit: fail sets it to false and reports the code, the message
     * and the current thread; success sets it to true.
     */
    private class SdkInitCallback : TTAdSdk.Callback {
        override fun fail(code: Int, message: String?) {
            setInitialized(false)
            ErrorReporter.report("穿山甲广告初始化失败 失败code:$code 失败原因 :$message ${Thread.currentThread()}")
        }

        override fun success() {
            setInitialized(true)
            Logger.logDebugWithTag(tag, "初始化成功")
        }
    }

    /**
     * Answers the mediation layer's queries with an app ID from admin params, package and codec
     * checks, a device ID and fixed flags. It keeps the context for those lookups.
     */
    private class QuavomexMediationConfig(
        private val context: Context,
        private val openAdnTest: Boolean
    ) : IMediationConfig {
        override fun wxAppId(): String {
            // Falls back to an empty string when the admin params or the ID are null.
            AdminConfigHolder.getParams()?.pay_wechat_app_id?.let {
                return it
            }
            return ""
        }

        override fun isWxInstalled(): Boolean {
            // Checks whether the package named here is installed on the device.
            return AppNavigator.isPackageInstalled(context, "com.tencent.mm")
        }

        override fun getCustomLocalConfig(): JSONObject? {
            // This null, together with the two below, supplies no custom local config, no segment
            // user info and no local extras.
            return null
        }

        override fun getPublisherDid(): String {
            // The publisher device ID is read from DeviceUtils on each call.
            return DeviceUtils.getDeviceId(context)
        }

        override fun getOpensdkVer(): String {
            // A fixed string is reported as the open SDK version.
            return "6.6.0.7"
        }

        override fun isSupportSplashZoomout(): Boolean {
            return false
        }

        override fun getMediationConfigUserInfoForSegment(): MediationConfigUserInfoForSegment? {
            return null
        }

        override fun getLocalExtra(): MutableMap<String, Any>? {
            return null
        }

        /**
         * Scans every codec the platform lists and skips encoders. It returns true as soon as a
         * decoder lists the video/hevc MIME type, compared ignoring case, and false when none
         * does.
         */
        override fun isSupportH265(): Boolean {
            // 查找支持 H265（HEVC）的解码器
            val codecCount = MediaCodecList.getCodecCount()
            for (i in 0 until codecCount) {
                val mediaCodecInfo: MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)
                if (mediaCodecInfo.isEncoder) {
                    continue
                }
                val types: Array<String> = mediaCodecInfo.getSupportedTypes()
                for (j in types.indices) {
                    if (types[j].equals("video/hevc", ignoreCase = true)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns the debug flag init received, so the SDK debug setting and the mediation test
         * mode always match.
         */
        override fun isOpenAdnTest(): Boolean {
            return openAdnTest
        }

        /**
         * Always answers true to the HTTPS query.
         */
        override fun getHttps(): Boolean {
            return true
        }
    }

    //////////////// 自定义控制器类////////////////////
    private class QuavomexCustomController : TTCustomController() {

        /**
         * Each call creates a new privacy config, whose answers are read from MMKV when the SDK
         * asks.
         */
        override fun getMediationPrivacyConfig(): MediationPrivacyConfig {
            return QuavomexPrivacyConfig()
        }

        /**
         * 按本地 "ad_shield" 开关返回隐私配置
         */
        class QuavomexPrivacyConfig : MediationPrivacyConfig() {
            /**
             * Both privacy answers read ad_shield from storage on every call, so a change is seen
             * without re-initialising. The default is false: personal ads and programmatic
             * recommendation allowed.
             */
            override fun isLimitPersonalAds(): Boolean {
                return MMKV.defaultMMKV().decodeBool("ad_shield", false)
            }

            /**
             * Always the negation of isLimitPersonalAds, so ad_shield true means limited personal
             * ads and no programmatic recommendation.
             */
            override fun isProgrammaticRecommend(): Boolean {
                return !MMKV.defaultMMKV().decodeBool("ad_shield", false)
            }


        }

    }

}
