/*
 * Compares a server-provided AdminParams record with installed package versions and drives the
 * resulting dialogs and downloads. checkUpdate compares the record with this app's own version
 * name and code and offers a download through AppUpdater. startUpdateCheck instead fetches a
 * record for a given package through AGViewModel. It then either launches that app when its
 * installed version name matches, or shows an update or install dialog whose OK button starts the
 * download. Both paths stop with a toast when the download URL is empty, and the version helpers
 * fall back to empty text or 0 when a package is missing.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.viewmodel.AGViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import toast.ToastUtils
import app.sdk.AppUpdater

/**
 * 应用市场更新检查工具类
 * 提供应用市场版本检查和更新相关的功能
 */
object MarketUpdateUtils {
    private const val TAG = "AGMarketUtils"

    /**
     * 检查应用更新
     * @param context 上下文对象
     * @param data 应用市场参数
     * @description 比较版本信息，如果有新版本则显示更新对话框，否则显示无更新提示
     */
    fun checkUpdate(context: Context, data: AdminParams) {
        var downAppUrl = data.down_app_url
        if (downAppUrl.isEmpty()) {
            downAppUrl = ""
        }

        // 验证下载URL是否有效
        if (downAppUrl.isEmpty()) {
            // An empty URL ends the check here, before any version is read or any dialog is shown.
            ToastUtils.showRes(R.string.download_url_empty)
            return
        }

        // 提取版本信息
        val newVersionName = data.version_name
        // version_code is converted with toInt() so it can be compared with the integer code that
        // getVersionCode reads for the installed app.
        val newVersionCode = data.version_code.toInt()
        // The size is multiplied by 1024 only for the dialog text, so 2048 becomes 2097152 before
        // formatSize. AppUpdater later receives the unscaled value.
        val newApkFileSize = data.apk_file_size

        // An update is offered only when the names differ and the installed code is lower. For
        // example, installed 1.2 (12) against server 1.3 (13) shows the dialog. Server 1.3 (12) or
        // server 1.2 (15) falls through to the already-latest toast.
        val currentVersionName = getVersionName(context, context.packageName)

        // 比较版本名称和版本号
        if (newVersionName != currentVersionName && getVersionCode(context, context.packageName) < newVersionCode) {
            // 有新版本
            MessageDialog
                .show(
                    context.getString(R.string.app_update),
                    "${data.name}\n${data.app_desc}\n${
                        AssetFileReader.formatSize(
                            newApkFileSize * 1024
                        )
                    }\n" +
                            "${context.resources.getString(R.string.version_label)}:${data.version_name}(${data.version_code})\n${
                                context.resources.getString(
                                    R.string.update_content_label
                                )
                            }:${data.update_str}" +
                            "\n${context.resources.getString(R.string.update_confirm_hint)}",
                    context.getString(android.R.string.ok)
                )
                .setOkButton { dialog, v ->
                    downloadApkAndDismiss(
                        context,
                        downAppUrl,
                        newApkFileSize,
                        dialog,
                        v
                    )
                }
        } else {
            // This branch is also reached when the names differ but the installed code is equal or
            // higher, so a lower server build is never offered here.
            ToastUtils.showRes(R.string.already_latest_version)
        }
    }

    /**
     * 下载APK并关闭对话框
     */
    private fun downloadApkAndDismiss(
        context: Context,
        downAppUrl: String,
        newApkFileSize: Long,
        dialog: MessageDialog,
        v: View?
    ): Boolean {
        // The dialog is dismissed before the download starts. The two OK handlers used by
        // requestUpdateInfo do not dismiss it themselves.
        dialog.dismiss()
        // The trailing lambda is empty, so nothing in this object reacts when AppUpdater invokes
        // it.
        AppUpdater.downloadApk(
            context,
            downAppUrl,
            newApkFileSize
        ) {
        }
        // False is the value handed back to the dialog's OK-button listener, and all three
        // download handlers return it.
        return false
    }

    /**
     * 获取版本号
     */
    private fun getVersionCode(context: Context, packageName: String): Int {
        val packageManager = context.packageManager
        // This stays 0 when the package is not found, so any positive server code then compares as
        // higher in checkUpdate.
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取版本名称
     * @param context 上下文对象
     * @param packageName 应用包名
     * @return 版本名称字符串
     * @description 通过包管理器获取应用的版本名称
     */
    fun getVersionName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        // This is the same lookup as ApkInstaller.getVersionName and yields empty text when the
        // package is not found.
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
     * 检查应用是否已安装
     * @param context 上下文对象
     * @param appPackageName 应用包名
     * @return true表示已安装，false表示未安装
     * @description 通过包管理器获取安装的应用列表，判断目标应用是否已安装
     */
    fun isAppInstalled(context: Context, appPackageName: String): Boolean {
        // This is an exact-match linear scan over all installed packages, the same as
        // ApkInstaller.isAppInstalled.
        val packages: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        for (i in packages.indices) {
            val packageName: String = packages[i].packageName
            if (appPackageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 启动更新检查流程
     * @param activity 活动对象
     * @param packageName 应用包名
     * @param viewModel AGViewModel实例
     * @description 请求应用市场信息并根据需要显示更新提示
     */
    fun startUpdateCheck(activity: Activity, packageName: String, viewModel: AGViewModel) {
        // This is a thin entry point, and all the work happens in the callbacks that
        // requestUpdateInfo registers.
        requestUpdateInfo(viewModel, packageName, activity)
    }

    /**
     * 请求更新信息
     * @param viewModel AGViewModel实例
     * @param packageName 应用包名
     * @param activity 活动对象
     * @description 从服务器获取应用市场信息并根据结果执行相应操作
     */
    private fun requestUpdateInfo(
        viewModel: AGViewModel,
        packageName: String,
        activity: Activity
    ) {
        // getNetworkOtherParams takes a success lambda that receives the AdminParams and a failure
        // lambda whose message is shown as a toast. Everything up to the failure lambda runs
        // inside the success lambda.
        viewModel.getNetworkOtherParams(packageName, { data ->

            var downAppUrl = data.down_app_url
            if (downAppUrl.isEmpty()) {
                downAppUrl = ""
            }

            // 验证下载URL是否有效
            if (downAppUrl.isEmpty()) {
                // Here the text is resolved from the activity and shown with showText, while
                // checkUpdate uses showRes. The labeled return leaves only the success lambda.
                ToastUtils.showText(activity.getString(R.string.download_url_empty))
                return@getNetworkOtherParams
            }

            val newVersionName = data.version_name
            // Unlike checkUpdate, this checks the target package, which need not be this app, and
            // compares version names only. version_code is displayed but never compared.
            val isAppInstalled = isAppInstalled(activity, packageName)
            if (isAppInstalled) {
                val installedVersionName = getVersionName(activity, packageName)
                // This is an exact string match. For example, server "3.0" with "3.0" installed
                // launches the app through AppLauncher. "2.9" or "3.1" installed shows the update
                // dialog, so a newer installed version is also offered the server build.
                if (newVersionName == installedVersionName) {
                    // 已安装且版本相同，启动应用
                    AppLauncher.launchApp(activity, packageName)
                } else {
                    // 已安装但版本不同，提示更新
                    MessageDialog
                        .show(
                            activity.getString(R.string.app_update),
                            "${activity.resources.getString(R.string.app_name_label)}:${data.name}\n${
                                activity.resources.getString(
                                    R.string.app_desc_label
                                )
                            }:${data.app_desc}" +
                                    "\n${activity.resources.getString(R.string.apk_size_label)}:${
                                        AssetFileReader
                                            .formatSize(
                                                data.apk_file_size * 1024
                                            )
                                    }" +
                                    "\n${activity.resources.getString(R.string.version_label)}:${data.version_name}(${data.version_code})" +
                                    "\n${activity.resources.getString(R.string.update_content_label)}:${data.update_str}" +
                                    "\n${activity.resources.getString(R.string.update_confirm_hint)}",
                            activity.getString(android.R.string.ok)
                        )
                        .setOkButton { dialog, v ->
                            downloadApkOk(
                                activity,
                                downAppUrl,
                                data,
                                dialog,
                                v
                            )
                        }
                }
            } else {
                // 未安装，提示安装
                MessageDialog
                    .show(
                        activity.getString(R.string.install_app),
                        "${activity.resources.getString(R.string.app_name_label)}:${data.name}\n${
                            activity.resources.getString(
                                R.string.app_desc_label
                            )
                        }:${data.app_desc}" +
                                "\n${activity.resources.getString(R.string.apk_size_label)}:${
                                    AssetFileReader
                                        .formatSize(
                                            data.apk_file_size * 1024
                                        )
                                }" +
                                "\n${activity.resources.getString(R.string.version_label)}:${data.version_name}(${data.version_code})" +
                                "\n${activity.resources.getString(R.string.update_content_label)}:${data.update_str}" +
                                "\n${activity.resources.getString(R.string.install_confirm_hint)}",
                        activity.getString(android.R.string.ok)
                    )
                    .setOkButton { dialog, v ->
                        downloadApkNew(
                            activity,
                            downAppUrl,
                            data,
                            dialog,
                            v
                        )
                    }
            }
        }, { msg ->
            ToastUtils.showText(msg)
        })
    }

    /**
     * 下载新安装的APK
     */
    private fun downloadApkNew(
        activity: Activity,
        downAppUrl: String,
        data: AdminParams,
        dialog: MessageDialog,
        v: View?
    ): Boolean {
        // This starts the download for a package that is not installed yet. The dialog is not
        // dismissed here, and the empty lambda means no follow-up runs from this object.
        AppUpdater.downloadApk(
            activity,
            downAppUrl,
            data.apk_file_size
        ) {
        }
        return false
    }

    /**
     * 下载已安装的APK
     */
    private fun downloadApkOk(
        activity: Activity,
        downAppUrl: String,
        data: AdminParams,
        dialog: MessageDialog,
        v: View?
    ): Boolean {
        // This makes the same call as downloadApkNew, but for an installed package whose version
        // name differs from the server record.
        AppUpdater.downloadApk(
            activity,
            downAppUrl,
            data.apk_file_size
        ) {
        }
        return false
    }
}
