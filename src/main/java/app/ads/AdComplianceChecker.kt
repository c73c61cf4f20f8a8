package app.ads

import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.DeviceUtils
import app.startup.AppHolder

/** 判断当前设备与渠道是否应跳过广告 */
object AdComplianceChecker {
    fun shouldSkipAds(): Boolean {
        val red = AppHolder.getApplication().getString(R.string.quavomex_compliance)
        // Returns true when any of the three device and channel pairs match. When none match, the
        // strings value must parse as an integer, or toInt throws; unless it is 1, the admin
        // compliance value decides (1 skips ads).
        if (!hasConsent() && !isRegionAllowed() && !isLimitedRegion()) {
            if (red.toInt() != 1) {
                val params: AdminParams? = AdminConfigHolder.getParams()
                return params?.quavomexCompliance == 1
            }
            return false
        }

        return true
    }

    private fun isRegionAllowed(): Boolean {
        return DeviceUtils.isHuaweiDevice() && ChannelUtils.isHonorChannel
    }

    private fun hasConsent(): Boolean {
        return DeviceUtils.isHuaweiDevice() && ChannelUtils.isHuaweiChannel
    }

    private fun isLimitedRegion(): Boolean {
        return DeviceUtils.isVivoDevice() && ChannelUtils.isVivoChannel
    }
}
