/*
 * Resolves one device identifier and keeps it in MMKV under "DeviceId", so later calls read the
 * cache instead of querying sources again. getDeviceId tries OAID, then Android ID, then a pseudo
 * ID, then IMEI, and takes the first value that isValidDeviceId accepts, storing it through
 * cacheDeviceId. If nothing is cached and privacy has not been agreed, or if every source fails,
 * it returns an empty string without caching it, so a later call tries again. The other helpers
 * read the package version, the app label and the build brand.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import app.startup.AppStarter
import java.util.Locale

object DeviceUtils {

    /**
     * Builds a new list on every call; a value equal to any entry is rejected by isValidDeviceId,
     * just as null and empty values are.
     */
    fun getBlockedDeviceIds(): ArrayList<String> =
        arrayListOf<String>("00000000-0000-0000-0000-000000000000")

    private fun isValidDeviceId(value: String?): Boolean =
        !value.isNullOrEmpty() && value !in getBlockedDeviceIds()

    /**
     * Returns null when nothing has been cached yet.
     */
    fun getCachedDeviceId(): String? = MMKV.defaultMMKV()?.decodeString("DeviceId")

    fun getDeviceId(context: Context): String {
        // 优先读取缓存，避免重复请求系统ID
        getCachedDeviceId()?.let { if (it.isNotEmpty()) return@getDeviceId it }

        // 尚未同意隐私协议时直接返回空串
        if (!AppStarter.isPrivacyAgreed()) return ""

        // 依次尝试多个来源获取设备ID并缓存
        DeviceIdentifier.getOAID(context)?.takeIf { isValidDeviceId(it) }?.let {
            cacheDeviceId(it)
            return@getDeviceId it
        }

        // 兜底逻辑：尝试获取 AndroidId 并缓存
        val androidId = getAndroidId(context)
        if (isValidDeviceId(androidId)) {
            LogUtils.logDebugWithTag("DeviceUtils", "androidId = $androidId")
            // The !! cannot fail here, because isValidDeviceId has just rejected null.
            cacheDeviceId(androidId!!)
            return androidId
        }

        DeviceIdentifier.getPseudoID()?.takeIf { isValidDeviceId(it) }?.let {
            cacheDeviceId(it)
            return@getDeviceId it
        }

        // 兜底逻辑：尝试获取IMEI并缓存
        if (XXPermissions.isGranted(context, "android.permission.READ_PHONE_STATE")) {
            val imei = getImei(context)
            if (isValidDeviceId(imei)) {
                cacheDeviceId(imei)
                return@getDeviceId imei
            }
        }

        return ""
    }

    fun getAndroidId(context: Context): String? = DeviceIdentifier.getAndroidID(context)

    fun getImei(context: Context): String = DeviceIdentifier.getIMEI(context)

    /**
     * Falls back to 0 when the package lookup throws NameNotFoundException; versionCode is the
     * older Int field.
     */
    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var code = 0
        try {
            code = packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return code
    }

    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var name = ""
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName becomes the text "null" through the template, not an empty
            // string.
            name = "${packageInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return name
    }

    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String {
        var name = ""
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            name = packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return name
    }

    fun cacheDeviceId(deviceId: String) {
        MMKV.defaultMMKV()?.encode("DeviceId", deviceId)
    }

    /**
     * Matches a substring of the brand lower-cased with Locale.ROOT, so "HONOR" matches whatever
     * the device locale is.
     */
    fun isHuaweiDevice(): Boolean = Build.BRAND.lowercase(Locale.ROOT).let {
        it.contains("huawei") || it.contains("honor")
    }

    fun isVivoDevice(): Boolean = Build.BRAND.lowercase(Locale.ROOT).let {
        it.contains("vivo") || it.contains("bbk")
    }

}
