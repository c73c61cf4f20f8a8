/*
 * Wraps the UMConfigure and MobclickAgent calls. preInitAnalytics reads its key and channel
 * through MetaDataReader, while initAnalytics takes an explicit app key and log flag. The
 * remaining methods forward events and pause/resume calls unchanged.
 */
package app.sdk

import android.content.Context
import com.norbelia.total.utils.MetaDataReader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsHelper {

    fun initAnalytics(application: Context, appKey: String, logEnabled: Boolean) {
        // 是否打印log
        UMConfigure.setLogEnabled(logEnabled)

        // The channel and the last argument are both passed as null, and the device type is phone.
        UMConfigure.init(
            application,
            appKey,
            null,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )

        // Uncaught exceptions are captured only when logging is off, so debug-style runs with logs
        // on leave crashes to the platform.
        MobclickAgent.setCatchUncaughtExceptions(!logEnabled)
    }

    fun trackEvent(context: Context, eventName: String) {
        MobclickAgent.onEvent(context, eventName)
    }

    fun trackEventObject(context: Context, eventName: String, event: HashMap<String, Any>) {
        MobclickAgent.onEventObject(context, eventName, event)
    }

    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    fun preInitAnalytics(context: Context) {
        val umAppKey = MetaDataReader.getMetaData(context, "UMENG_APPKEY")
        val umChannel = MetaDataReader.getMetaData(context, "UMENG_CHANNEL")

        UMConfigure.preInit(context, umAppKey, umChannel)
    }
}
