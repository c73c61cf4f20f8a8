package quavomex

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.norbelia.total.utils.LogUtils

/** Full-screen ad load answer: once cached, the ad is shown when showOnLoad is set. */
class FullScreenAdListener(private val activity: Activity, private val showOnLoad: Boolean) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String) = LogUtils.logDebugWithTag("QuavomexAds", "full screen ad $code $message")
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}
    override fun onFullScreenVideoCached() {}
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
        if (showOnLoad && !activity.isFinishing) ad.showFullScreenVideoAd(activity)
    }
}
