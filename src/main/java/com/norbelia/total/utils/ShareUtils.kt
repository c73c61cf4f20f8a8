package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent

object ShareUtils {
    /** Offers [text] to the apps that take plain text. */
    fun shareText(activity: Activity, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
