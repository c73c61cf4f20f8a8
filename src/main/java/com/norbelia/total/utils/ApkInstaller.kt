/*
 * Helpers for installing a downloaded APK and for reading what is installed on the device. The
 * install path runs from requestInstallPermission, which asks for the install-unknown-apps
 * permission through XXPermissions, to onPermissionResult, then to installApkFile, which hands the
 * file to InstallUtils. updateButtonState combines isAppInstalled and getVersionName to decide
 * whether a RoundTextView shows the installed-latest label. The object has no fields, so the
 * methods share no state and can be called in any order.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.view.round.RoundTextView
import com.hjq.permissions.XXPermissions
import install.InstallUtils
import app.permission.PermissionInterceptor
import java.io.File

/**
 * APK安装工具类
 * 
 * 提供APK安装相关的功能，包括权限请求、版本检查等
 * 
 * 主要功能：
 * 1. 检查APP是否已安装
 * 2. 获取APP版本信息
 * 3. 请求安装权限
 * 4. 处理APK安装流程
 */
object ApkInstaller {

    /**
     * 请求APK安装权限
     * 
     * 使用XXPermissions库检查并请求安装未知应用的权限
     * 根据权限结果决定是否安装APK
     * 
     * @param context 上下文
     * @param downloadApk 下载的APK文件
     */
    fun requestInstallPermission(context: Context, downloadApk: File) {
        // The same app_update string is passed as both interceptor arguments. The lambda receives
        // the grant result and forwards it, so installation starts only from that callback and
        // never directly from this method.
        XXPermissions.with(context).permission("android.permission.REQUEST_INSTALL_PACKAGES")
            .interceptor(
                PermissionInterceptor(
                    context.getString(R.string.app_update),
                    context.getString(R.string.app_update)
                )
            )
            .request { permissions, all ->
                onPermissionResult(context, downloadApk, permissions, all)
            }
    }

    /**
     * 处理权限请求结果
     * 
     * 根据权限结果决定后续操作
     * 
     * @param context 上下文
     * @param downloadApk 下载的APK文件
     * @param permissions 权限相关信息
     * @param allGranted 是否所有权限都已授予
     */
    private fun onPermissionResult(
        context: Context,
        downloadApk: File,
        permissions: List<Any>,
        allGranted: Boolean
    ) {
        // Installation goes ahead only when every requested permission was granted. On denial the
        // method returns without a message and leaves the APK file untouched.
        if (!allGranted) {
            return
        }
        installApkFile(context, downloadApk)
    }

    /**
     * 安装APK文件
     * 
     * @param context 上下文
     * @param downloadApk 下载的APK文件
     */
    fun installApkFile(context: Context, file: File) {
        // This is public, so a caller can reach InstallUtils here without going through
        // requestInstallPermission.
        InstallUtils.installApk(context, file)
    }

    /**
     * 获取APP版本名称
     * 
     * 通过包管理器获取指定包名的APP版本名称
     * 
     * @param context 上下文
     * @param packageName APP包名
     * @return 版本名称字符串
     */
    fun getVersionName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        // This stays empty when the package is not found, because the NameNotFoundException is
        // caught and only printed. A caller comparing it with a server version then sees a
        // mismatch.
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 检查APP是否已安装
     * 
     * 遍历已安装包列表，判断指定包名的APP是否存在
     * 
     * @param context 上下文
     * @param appPackageName APP包名
     * @return 是否已安装
     */
    fun isAppInstalled(context: Context, appPackageName: String): Boolean {
        // This is a linear scan over every installed package name, and it returns on the first
        // exact, case-sensitive match.
        val packages: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        for (i in packages.indices) {
            val packageName = packages[i].packageName
            if (appPackageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 更新按钮状态
     * 
     * 根据APP安装状态和版本信息更新按钮显示
     * 
     * @param roundTextView 按钮视图
     * @param context 上下文
     * @param item APP参数信息
     */
    fun updateButtonState(roundTextView: RoundTextView, context: Context, item: AdminParams) {
        val packName = item.package_name
        val newVersionName = item.version_name
        val isAppInstalled = isAppInstalled(context, packName)
        // The label appears only for an exact string match. For example, an item version_name of
        // "2.1" with "2.1" installed shows it. "2.0" or "2.2" installed, or no install at all,
        // hides the view with GONE, so it also takes no layout space.
        if (isAppInstalled) {
            val versionName = getVersionName(context, packName)
            if (newVersionName == versionName) {
                roundTextView.visibility = View.VISIBLE
                roundTextView.setText(R.string.installed_latest)

            } else {
                roundTextView.visibility = View.GONE
            }
        } else {
            roundTextView.visibility = View.GONE
        }
    }
}
