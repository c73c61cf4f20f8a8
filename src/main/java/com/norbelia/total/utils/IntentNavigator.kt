/*
 * Starts app screens by explicit Intent from the given context. Each method builds one Intent for
 * a fixed activity class and starts it immediately. Only the image preview and video player calls
 * attach data, and each attaches a single string extra.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import com.norbelia.total.activity.AGFeedbackListActivity
import com.norbelia.total.activity.AGImagePreviewActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.activity.integral.WithDrawActivity
import com.norbelia.total.activity.integral.WithdrawHistoryActivity
import com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity

/**
 * Intent导航工具类
 */
object IntentNavigator {

    fun openIntegral(context: Context) {
        context.startActivity(Intent(context, IntegralActivity::class.java))
    }

    fun openWithdrawHistory(context: Context) {
        context.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
    }

    fun openFeedbackList(context: Context) {
        context.startActivity(Intent(context, AGFeedbackListActivity::class.java))
    }

    fun openIntegralSystem(context: Context) {
        context.startActivity(Intent(context, IntegralSystemActivity::class.java))
    }

    fun openVipOpen(context: Context) {
        context.startActivity(Intent(context, VipOpenActivity::class.java))
    }

    fun openWithdraw(context: Context) {
        context.startActivity(Intent(context, WithDrawActivity::class.java))
    }

    fun openImagePreview(context: Context, url: String) {
        val intent = Intent(context, AGImagePreviewActivity::class.java)
        // The URL is stored as a string extra under the key "image_uri", and the receiving screen
        // has to read that exact key.
        intent.putExtra("image_uri", url)
        context.startActivity(intent)
    }

    fun openVideoPlayer(context: Context, uriStr: String) {
        val intent = Intent(context, AGVideoPlayerActivity::class.java)
        // The video address goes under the plain key "uri", not "image_uri", so the two screens
        // read different extra keys.
        intent.putExtra("uri", uriStr)
        context.startActivity(intent)
    }
}
