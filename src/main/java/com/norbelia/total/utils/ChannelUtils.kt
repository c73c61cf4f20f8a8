/*
 * Reads the build's distribution channel and derives per-store flags, a review-state check and the
 * analytics setup from it. Every flag re-reads channelName, so nothing is cached.
 */
package com.norbelia.total.utils

import android.content.Context
import app.sdk.AnalyticsHelper
import app.startup.AppHolder

object ChannelUtils {

    /**
     * Re-read on each access from MetaDataReader under the key below, using the application held
     * by AppHolder.
     */
    val channelName: String
        get() {
            val application = AppHolder.application
            return MetaDataReader.getMetaData(application, "UMENG_CHANNEL")

        }


    /**
     * Each flag is an exact, case-sensitive match, so an unknown channel makes all of them false.
     */
    val isGoogleChannel: Boolean
        get() = "google" == channelName

    val isHuaweiChannel: Boolean
        get() = "huawei" == channelName

    val isYybChannel: Boolean
        get() = "yyb" == channelName

    val isHonorChannel: Boolean
        get() = "honor" == channelName

    val isOppoChannel: Boolean
        get() = "oppo" == channelName

    val isVivoChannel: Boolean
        get() = "vivo" == channelName

    val isXiaomiChannel: Boolean
        get() = "xiaomi" == channelName

    /** The vendor stores whose review rejects rating prompts. */
    fun isStrictReviewChannel(): Boolean = isHuaweiChannel || isHonorChannel || isOppoChannel || isVivoChannel || isXiaomiChannel

    /** This build is newer than the version the server publishes, i.e. it is still in store review. */
    fun isInReview(): Boolean =
        AppInfoUtils.getVersionCode(AppHolder.application) > (AdminConfigHolder.getParams()?.version_code ?: Int.MAX_VALUE)

    /**
     * Passes the channel name itself as the analytics app key.
     */
    fun initAnalytics(context: Context, debug: Boolean) {
        initAnalyticsWithKey(context, channelName, debug)
    }

    fun initAnalyticsWithKey(application: Context, appKey: String, debug: Boolean) {
        AnalyticsHelper.initAnalytics(application, appKey, debug)
    }
}
