/*
 * Routes the app's ad requests through one object. Each show, load or toggle method first asks
 * AdComplianceChecker.shouldSkipAds() and returns silently when it is true; otherwise it hands off
 * to QuavomexAds, or for full-screen video to TTAdSdk directly. initAds and getAdClass do not run
 * that check. The full-screen path also goes ahead only once QuavomexAds.isInitialized() reports
 * true.
 */
package app.sdk

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdComplianceChecker
import app.ads.AdIdProvider
import quavomex.FullScreenAdListener
import app.quavomex.QuavomexAds
import app.startup.AppHolder
import com.norbelia.total.utils.ScreenUtils
import toast.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import callback.Callback2

object AdHelper {
    fun showFeedAd(
        activity: FragmentActivity,
        adContainer: FrameLayout,
        paddingDp: Int
    ) {
        if (AdComplianceChecker.shouldSkipAds()) return

        QuavomexAds.loadBannerAd(activity, adContainer, paddingDp)
    }

    /**
     * Returns the splash activity class held by QuavomexAds, and it does so even when ads are
     * being skipped.
     */
    fun getAdClass(): Class<*> {
        return QuavomexAds.splashActivityClass
    }

    fun initAds(context: Context) {
        // The ad SDK's debug mode follows AppHolder.isDebug().
        QuavomexAds.init(context, AppHolder.isDebug())
    }

    fun loadFullScreenAd(
        activity: FragmentActivity,
        showOnLoad: Boolean
    ) {
        if (AdComplianceChecker.shouldSkipAds()) return

        // An empty id ends the call after a toast, before any ad SDK call is made.
        val adId = AdIdProvider.getInsertFullId()
        if (adId == "") {
            ToastUtils.show(("\u7a7f\u5c71\u7532\u63d2\u5c4f\u5e7f\u544a\u4f4did" + "\u4e3a\u7a7a"))
            return
        }
        // If QuavomexAds is not initialized, the call returns with no toast and no load. The slot
        // asks for an express view the size of the screen, so a 1080x2340 screen gives 1080f by
        // 2340f. FullScreenAdListener receives the activity and showOnLoad.
        if (QuavomexAds.isInitialized()) {
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(
                    AdSlot.Builder()
                        .setCodeId(adId)
                        .setExpressViewAcceptedSize(
                            ScreenUtils.getScreenWidth(activity).toFloat(),
                            ScreenUtils.getScreenHeight(activity).toFloat()
                        )
                        .setSupportDeepLink(true)
                        .setOrientation(1).build(),
                    FullScreenAdListener(activity, showOnLoad)
                )
        }
    }

    fun setAdsEnabled(enabled: Boolean) {
        if (AdComplianceChecker.shouldSkipAds()) return

        // Toggles personalized ads; while ads are skipped, the setting is left unchanged.
        QuavomexAds.updatePersonalAds(enabled)
    }

    fun showRewardAd(
        activity: Activity,
        doSomeThing: Callback2<Int>,
        reload: Boolean,
        closeAdOnSkip: Boolean
    ) {
        if (AdComplianceChecker.shouldSkipAds()) return

        // The argument order differs from this method's signature: reload and closeAdOnSkip come
        // before the callback.
        QuavomexAds.loadRewardVideoAd(activity, reload, closeAdOnSkip, doSomeThing)
    }
}
