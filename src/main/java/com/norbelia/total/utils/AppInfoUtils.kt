package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用信息工具类
 * 提供应用的基本信息获取功能，包括：
 * - 包名和应用名称
 * - 版本号和版本名
 *
 */
object AppInfoUtils {

    /**
     * 获取 PackageManager 实例
     * @return PackageManager 实例
     */
    private fun getPackageManager(context: Context): PackageManager {
        return context.packageManager
    }

    /**
     * 获取应用名称
     * @param context 上下文对象
     * @return 应用名称，获取失败时返回空字符串
     */
    fun getAppName(context: Context): String {
        return try {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, 0)
            // A label that is not a plain String fails this cast and falls into the catch, so the
            // name comes back empty.
            packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取包名
     * @param context 上下文对象
     * @return 包名
     */
    fun getPackageName(context: Context): String {
        return context.packageName
    }

    /**
     * 获取版本号
     * @param context 上下文对象
     * @return 版本号，获取失败时返回 -1
     */
    fun getVersionCode(context: Context): Int {
        val manager = getPackageManager(context)
        try {
            val info = manager.getPackageInfo(getPackageName(context), 0)
            return info.versionCode // 应用版本号
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Callers must treat -1 as "unknown version", not as a real version code.
        return -1
    }

    /**
     * 获取版本名
     * @param context 上下文对象
     * @return 版本名，获取失败时返回空字符串
     */
    fun getVersionName(context: Context): String {
        val manager = getPackageManager(context)
        try {
            val info = manager.getPackageInfo(getPackageName(context), 0)
            // The template turns a null versionName into the text "null", not an empty string.
            return "${info.versionName}" // 应用版本名称
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
