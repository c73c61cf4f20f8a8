/*
 * Reads one entry from this app's manifest meta-data and returns it as text. It returns an empty
 * string when the key, the bundle or the package info is missing.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object MetaDataReader {

    fun getMetaData(context: Context, key: String?): String {
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val metaData: Bundle? = ai.metaData
            if (metaData != null && !metaData.isEmpty) {
                if (metaData.containsKey(key)) {
                    // A value of any type, such as an integer, comes back as text through
                    // toString().
                    return metaData[key].toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
