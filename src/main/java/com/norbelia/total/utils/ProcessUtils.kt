/*
 * Finds the current process's name by matching its pid among running app processes. On Android 9
 * and up it gives each process whose name differs from the package name its own WebView data
 * directory suffix.
 */
package com.norbelia.total.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

object ProcessUtils {
    /** 获取当前进程名，找不到时返回 null */
    fun getCurrentProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        for (process in processes) {
            if (process.pid == Process.myPid()) {
                return process.processName
            }
        }
        return null
    }

    /**
     * Must run before any WebView is created in the process, because the suffix cannot be set
     * afterwards. The main process is the one named after the package.
     */
    fun setWebViewDataDirectorySuffix(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(context)
            if (context.packageName != processName) {
                // 非主进程使用单独的 WebView 数据目录
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }
}
