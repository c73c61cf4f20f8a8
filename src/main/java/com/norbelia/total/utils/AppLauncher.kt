package com.norbelia.total.utils

import android.content.Context

/** Opens an installed app at its launcher screen. */
object AppLauncher {
    fun launchApp(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
