/*
 * Sends every ad entry point through the same checks (VIP status, a configured open-screen ID and
 * AdComplianceChecker) before handing off to AdHelper. When an ad cannot be shown, the caller's
 * action runs directly. launchSplashOrMain combines those checks with the admin startup strategy
 * to choose between the splash ad activity and the main activity. requestFreeVip asks the server
 * whether the free day was claimed, then FreeVipPromptHandler shows one of two non-cancelable
 * dialogs. registerSplashCallbacks installs lifecycle callbacks that lay a close button over
 * matching ad activities.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.ScreenUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.WebUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import login.LoginLauncherHolder
import app.sdk.AdHelper
import app.startup.AppStarter

/** 聚合 Quavomex、开屏、赠送 VIP、初始化等 */
object AdsLauncher {
    private const val AD_TAG = "DemoAds"

    /** 得到要启动的开屏页类型。VIP 直接返回 null */
    private val splashActivityClass: Class<*>?
        get() {
            // The same three checks are repeated in splashPostId, and launchSplashOrMain needs
            // both getters to be non-null, so a null from either sends the user to the main
            // activity.
            if (ConfigHelper.isVip()) return null
            if (!isAdAvailable()) {
                LogUtils.logDebugWithTag(AD_TAG, "Splash 广告id没有配置")
                return null
            }
            if (AdComplianceChecker.shouldSkipAds()) return null

            return AdHelper.getAdClass()
        }

    /** 得到开屏广告的 ID。VIP 直接返回 null */
    private val splashPostId: String?
        get() {
            if (ConfigHelper.isVip()) return null
            if (!isAdAvailable()) return null
            if (AdComplianceChecker.shouldSkipAds()) return null

            // Reads the same string resource and admin field as getOpenScreenId, so it yields the
            // ID that isAdAvailable has just checked.
            return AdIdProvider.getDefaultOpenScreenId()
        }

    /** 为 bytedance 广告页面添加关闭按钮 */
    fun registerSplashCallbacks(context: Application) {
        // Only onActivityCreated does any work in these callbacks; every other lifecycle method is
        // empty.
        context.registerActivityLifecycleCallbacks(AdActivityLifecycleCallbacks())
    }

    /** 设置一下是否屏蔽广告（Quavomex） */
    fun setAdShield(open: Boolean) {
        // The flag is written to MMKV before the availability and compliance checks, so it is
        // stored even when AdHelper is never told about it.
        MMKV.defaultMMKV().encode("ad_shield", open)
        if (!isAdAvailable()) return
        if (AdComplianceChecker.shouldSkipAds()) return

        AdHelper.setAdsEnabled(open)
    }

    /** 初始化广告 SDK */
    fun initSdk(context: Context) {
        AdHelper.initAds(context)
    }

    /** 在 adContainer 容器中展示广告 */
    fun showSplashAd(activity: FragmentActivity, adContainer: FrameLayout, paddingDp: Int = 0) {
        // Unlike the other entry points, there is no isAdAvailable check here, so a missing
        // open-screen ID does not stop the feed ad.
        if (ConfigHelper.isVip()) return
        if (AdComplianceChecker.shouldSkipAds()) return

        AdHelper.showFeedAd(activity, adContainer, paddingDp)
    }

    fun toYuan(value: Double): Double {
        // Divides by 1000 and then by 100, so 250000.0 becomes 2.5.
        return value / 1000.0 / 100.0
    }

    /** 开屏广告 ID 是否已配置 */
    fun isAdAvailable(): Boolean {
        // resolveId returns an empty string when neither source gives a value, and a strings value
        // made only of spaces also ends up empty after the spaces are removed.
        return AdIdProvider.getOpenScreenId()!="";
    }

    /** 满屏/插屏广告加载 */
    fun showInterstitialAd(activity: FragmentActivity, loadOnly: Boolean = true) {
        if (ConfigHelper.isVip()) return
        if (!isAdAvailable()) return
        if (AdComplianceChecker.shouldSkipAds()) return

        // loadOnly defaults to true and is passed through unchanged.
        AdHelper.loadFullScreenAd(activity, loadOnly)
    }

    /** 展示激励视频广告；onIsUseVip 为 true 且是 VIP 时直接执行 doSomeThing */
    fun showAdOrRun(
        context: Activity,
        onIsUseVip: Boolean = true,
        isSkipWhenVip: Boolean = true,
        doSomeThing: (Int) -> Unit = {}
    ) {
        // VIP runs the action at once with 0, and so does a missing ID or skipped ads, where no
        // ad can be shown.
        if (onIsUseVip && ConfigHelper.isVip()) {
            // When onIsUseVip is false this check is skipped, so a VIP user goes on to the
            // availability checks and the reward ad.
            doSomeThing.invoke(0)
            return
        }
        if (!isAdAvailable() || AdComplianceChecker.shouldSkipAds()) {
            doSomeThing.invoke(0)
            return
        }

        // Both flags and the action go to AdHelper, which decides when doSomeThing is called on
        // this path.
        AdHelper.showRewardAd(context, doSomeThing, onIsUseVip, isSkipWhenVip)
    }

    /** 打开主页 */
    fun openMainActivity(activity: Activity, mainActivity: Class<*>) {
        StatusBarUtils.setDefaultStatusBar(activity)
        AppStarter.openMainActivity(activity, mainActivity)
    }

    /**
     * 按 startup_strategy 选「广告页」或「直接主页」。
     * 6 从 1、2、3 中随机，7 从 2、3 中随机；1、4、5 进入广告页。
     */
    fun launchSplashOrMain(context: Activity, mainActivity: Class<*>) {
        // Each of the two getters reruns the VIP, ID and compliance checks, and the ad page opens
        // only when both return non-null.
        val splashId = splashPostId
        // A null params object or a null startup_strategy yields null, which matches none of 1, 4
        // or 5 and opens the main activity. Example: 6 picks one of 1, 2 or 3 at random, so the ad
        // page opens about one time in three. 7 picks 2 or 3 and never opens it.
        val strategy = when (val value = AdminConfigHolder.getParams()?.startup_strategy) {
            6 -> arrayOf(1, 2, 3).random()
            7 -> arrayOf(2, 3).random()
            else -> value
        }
        val openSplash = splashActivityClass
        val intent = if (
            openSplash != null &&
            !splashId.isNullOrEmpty() &&
            (strategy == 1 || strategy == 4 || strategy == 5)
        ) {
            LogUtils.logDebugWithTag(AD_TAG, "去广告页面")
            Intent(context, openSplash).apply {
                // The extras carry the ad ID and the fully qualified class name of the main
                // activity under these keys.
                putExtra("post_id", splashId)
                putExtra("main_activity_name", mainActivity.name)
            }
        } else {
            LogUtils.logDebugWithTag(AD_TAG, "去主页")
            Intent(context, mainActivity)
        }
        context.startActivity(intent)
        context.overridePendingTransition(0, 0) // 启动页退出不要动画过渡
        // The launching activity finishes in both branches, so Back does not return to it.
        context.finish()
    }

    /** 领取一天 VIP（对话框已领取/可领取分支） */
    fun requestFreeVip(
        activity: FragmentActivity,
        loginLauncherHolder: LoginLauncherHolder?,
        doSomeThing: () -> Unit,
        onFinish: () -> Unit
    ) {
        // VIP users skip the server query and both dialogs, and onFinish is not called on this
        // path.
        if (ConfigHelper.isVip()) {
            doSomeThing.invoke()
            return
        }
        // The handler receives the server's Boolean for whether the free day was already claimed;
        // onFinish is passed along to the network call unchanged.
        JustOneNet.isHuaWeiGet1dayVip(
            FreeVipPromptHandler(activity, loginLauncherHolder, doSomeThing),
            onFinish
        )
    }

    /**
     * Implements (Boolean) -> Unit directly so an instance can serve as the network callback, and
     * it keeps the activity and the caller's action for the button handlers.
     */
    private class FreeVipPromptHandler(
        private val activity: FragmentActivity,
        private val loginLauncherHolder: LoginLauncherHolder?,
        private val doSomeThing: () -> Unit
    ) : (Boolean) -> Unit {
        override fun invoke(hasClaimedFreeVip: Boolean) {
            LogUtils.logDebugWithTag(AD_TAG, "hasClaimedFreeVip $hasClaimedFreeVip")
            if (hasClaimedFreeVip) {
                // For users who already claimed the day, there are three buttons: ok shows VIP
                // tips or dismisses, cancel opens this package's detail web page, and the other
                // button finishes the activity. setCancelable(false) leaves the buttons as the
                // only way out.
                MessageDialog.show(
                    activity.getString(R.string.free_vip_claimed_title),
                    activity.getString(R.string.free_vip_claimed_message),
                    activity.getString(R.string.open_vip),
                    activity.getString(R.string.view_detail),
                    activity.getString(R.string.exit)
                ).setCancelable(false)
                    .setOkButton { dialog, _ -> onClaimOkClick(activity, dialog) }
                    .setCancelButton { dialog, _ -> onClaimCancelClick(activity, dialog) }
                    .setOtherButton { dialog, _ -> onClaimOtherClick(activity, dialog) }
            } else {
                // For users who have not claimed the day, there are two buttons: ok logs the user
                // in or grants the day, and cancel finishes the activity.
                MessageDialog.show(
                    activity.getString(R.string.free_vip_title),
                    activity.getString(R.string.free_vip_message),
                    activity.getString(R.string.claim_free_vip),
                    activity.getString(R.string.cancel)
                ).setCancelable(false)
                    .setOkButton { dialog, _ -> onNoVipOkClick(activity, dialog) }
                    .setCancelButton { dialog, _ -> onNoVipCancelClick(activity, dialog) }
            }
        }

        /** 已领取：确定按钮，VIP 关闭对话框，否则打开开通 VIP 提示 */
        private fun onClaimOkClick(activity: FragmentActivity, dialog: MessageDialog): Boolean {
            // The dialog is dismissed here only for VIP users; for everyone else it stays open
            // while the VIP tips are shown.
            if (ConfigHelper.isVip()) {
                dialog.dismiss()
            } else {
                AppNavigator.showOpenVipTips(activity)
            }
            return true
        }

        /** 已领取：取消按钮，打开应用详情页 */
        private fun onClaimCancelClick(activity: FragmentActivity, dialog: MessageDialog): Boolean {
            val packageName = activity.packageName
            WebUtils.openUrl(activity, "https://apps.example/#/detail/$packageName")
            return true
        }

        /** 已领取：其他按钮，关闭页面 */
        private fun onClaimOtherClick(activity: FragmentActivity, dialog: MessageDialog): Boolean {
            activity.finish()
            return true
        }

        /** 未领取：确定按钮，未登录时去登录，已登录时领取一天 VIP */
        private fun onNoVipOkClick(activity: FragmentActivity, dialog: MessageDialog): Boolean {
            // A logged-out user is sent to login through the holder and nothing is granted in this
            // click.
            return if (!LoginManager.isLoggedIn()) {
                LoginUtils.startLogin(activity, loginLauncherHolder)
                true
            } else {
                if (!ConfigHelper.isVip()) {
                    // doSomeThing runs only inside the grant callback, followed by the VIP tips; a
                    // user who became VIP meanwhile just gets the dialog dismissed.
                    JustOneNet.giveUserOneDayVip(activity) {
                        doSomeThing.invoke()
                        AppNavigator.showOpenVipTips(activity)
                    }
                } else {
                    dialog.dismiss()
                }
                false
            }
        }

        /** 未领取：取消按钮，关闭页面 */
        private fun onNoVipCancelClick(activity: FragmentActivity, dialog: MessageDialog): Boolean {
            activity.finish()
            return false
        }
    }

    fun isAdIdConfigured(): Boolean {
        return isAdAvailable()
    }

    private class AdActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            val className = activity.javaClass.name

            // Matches any activity whose class name contains this substring, whatever its package.
            if (className.contains("bytedance")) {
                // The overlay is posted to run on the main looper 2500 ms after creation. By then
                // onCreate has set up the activity's own views, so the container appended to the
                // decor view is drawn above them.
                Handler(Looper.getMainLooper()).postDelayed({
                    addCloseOverlay(activity)
                }, 2500)
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        private fun addCloseOverlay(activity: Activity) {
            val decorView = activity.window.decorView as ViewGroup
            val closeButton = ImageView(activity)
            closeButton.setOnClickListener {
                this@AdActivityLifecycleCallbacks.closeActivity(activity, it)
            }
            closeButton.setImageResource(R.mipmap.ic_close)
            val container = FrameLayout(activity)
            container.setBackgroundColor(Color.TRANSPARENT)
            // A 30 dp square icon, centered at the top with 16 dp margins on each side, converted
            // to pixels for this activity's density.
            val size = ScreenUtils.toPxInt(activity, 30)
            val layoutParams = FrameLayout.LayoutParams(size, size)
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER

            val margin = ScreenUtils.toPxInt(activity, 16)
            layoutParams.setMargins(margin, margin, margin, margin)

            container.addView(closeButton, layoutParams)
            // The transparent container fills the whole decor view and has no click listener of
            // its own; only the icon finishes the activity.
            decorView.addView(container, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }

        private fun closeActivity(activity: Activity, view: View) = activity.finish()
    }
}
