/*
 * Turns Android permission strings into short Chinese labels and joins them with the Chinese
 * enumeration comma for display.
 */
package app.permission

import android.content.Context

/** Readable names of the permissions the app asks for (unknown ones by their last name part). */
object PermissionNames {
    private val names = mapOf(
        "PACKAGE_USAGE_STATS" to "使用情况访问", "GET_INSTALLED_APPS" to "应用列表", "CAMERA" to "相机",
        "POST_NOTIFICATIONS" to "通知", "READ_MEDIA_IMAGES" to "照片", "READ_MEDIA_VIDEO" to "视频",
        "READ_EXTERNAL_STORAGE" to "存储", "MANAGE_EXTERNAL_STORAGE" to "所有文件访问", "READ_PHONE_STATE" to "电话",
        "REQUEST_INSTALL_PACKAGES" to "安装应用", "ACCESS_COARSE_LOCATION" to "位置", "ACCESS_FINE_LOCATION" to "位置",
    )

    /**
     * Keeps only the text after the last dot, so "android.permission.CAMERA" maps to 相机. Both
     * location permissions map to 位置, and distinct() keeps one entry in first-seen order.
     */
    fun getNames(context: Context, permissions: List<String>): List<String> =
        permissions.map { it.substringAfterLast('.').let { p -> names[p] ?: p } }.distinct()

    fun joinNames(context: Context, names: List<String>): String = names.joinToString("、")

    fun describe(context: Context, permissions: List<String>): String = joinNames(context, getNames(context, permissions))
}
