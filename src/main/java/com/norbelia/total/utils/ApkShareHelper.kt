/*
 * Shares the app's own installed APK, read from the activity's package resource path, through an
 * ACTION_SEND intent. On Android N and later the file goes out as a FileProvider content uri under
 * the authority packageName + ".fileprovider". The intent then carries the read-grant flag, and
 * grantApkReadPermission also grants read access on that uri to every listed package. Below N a
 * plain file uri is sent instead. shareApkViaBluetooth pins the intent to the Bluetooth package
 * and checks that it resolves before starting it, while shareApk leaves the choice of receiver to
 * the system.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.startup.AppHolder
import com.norbelia.total.R
import toast.ToastUtils
import java.io.File

object ApkShareHelper {

    // Apps that are granted read access to the shared APK uri
    private val shareTargetPackages: ArrayList<String> = arrayListOf(
        "com.tencent.mm",
        "com.tencent.mobileqq",
        "com.sina.weibo",
        "com.alibaba.android.rimet",
        "com.eg.android.AlipayGphone",
        "com.tencent.weread",
        "com.baidu.netdisk",
        "com.tencent.wework",
        "com.ss.android.article.news",
        "com.ss.android.ugc.aweme",
        "com.smile.gifmaker"
    )

    /**
     * Grants go through the application context, so they are made for every listed package, not
     * only for the app that ends up receiving the intent. A package that is not installed is still
     * named in a grant call.
     */
    fun grantApkReadPermission(apkUri: Uri) {
        for (packageName in shareTargetPackages) {
            val appContext = AppHolder.getApplication()
            appContext.grantUriPermission(
                packageName,
                apkUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    fun shareApkViaBluetooth(activity: Activity) {
        val apkFile = File(activity.packageResourcePath)
        // When the APK path does not exist, a toast is shown and no intent is built.
        if (!apkFile.exists()) {
            ToastUtils.showToast(activity.getString(R.string.v))
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/vnd.android.package-archive"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // A content uri is used from N on; the else branch sends a raw file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, apkUri)

            grantApkReadPermission(apkUri)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(apkFile))
        }
        // Pinning the Bluetooth package makes resolveActivity return null when no Bluetooth send
        // activity exists, so that case shows a toast instead of starting.
        intent.setPackage("com.android.bluetooth")
        if (null != intent.resolveActivity(activity.packageManager)) {
            activity.startActivity(intent)
        } else {
            ToastUtils.showToast(activity.getString(R.string.I))
        }
    }

    fun shareApk(activity: Activity) {
        val apkFile = File(activity.packageResourcePath)
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                apkFile
            )
            grantApkReadPermission(apkUri)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, apkUri)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(apkFile))
        }
        // The wildcard type means any app that accepts ACTION_SEND for some type can match, not
        // only APK handlers.
        intent.setType("*/*")
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
