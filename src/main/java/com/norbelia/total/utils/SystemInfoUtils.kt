/*
 * Reports the device as "manufacturer model" and the Android release, or empty when the release is
 * missing.
 */
package com.norbelia.total.utils

import android.content.Context
import android.os.Build

object SystemInfoUtils {
    fun getDeviceModel(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""
}
