/*
 * Connects XUpdateManager to the app. init configures it with the app's HTTP client and a failure
 * handler, update asks the server for a new version of this package, and downloadApk fetches an
 * APK straight into the download path. Both update and downloadApk first create an unknown_version
 * folder under that path. DownloadCallback drives a progress notification during a download; on
 * completion it installs the file and then calls the caller's callback.
 */
package app.sdk

import storage.DownloadPathProvider
import android.app.Application
import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.ApkInstaller
import com.norbelia.total.utils.LogUtils as Logger
import com.norbelia.total.xupdate.entity.UpdateError
import toast.ToastUtils
import net.http.HttpClientImpl
import net.http.XUpdateManager
import progress.ProgressNotifier
import download.DownloadListener
import math.MathUtils
import callback.Callback2
import java.io.File
import app.startup.AppHolder

object AppUpdater {

    private val TAG = "XUpdateServiceImpl"

    /**
     * A "no new version" result is only logged once; every other error code is shown as a toast
     * and logged a second time.
     */
    private fun handleUpdateError(e: UpdateError) {
        Logger.logDebugWithTag(TAG, "init: $e")
        if (e.code != UpdateError.CHECK_NO_NEW_VERSION) {
            ToastUtils.showToast(e.toString())
            Logger.logDebugWithTag(TAG, "XUpdate:setOnUpdateFailureListener $e")
        }
    }

    private fun logUpdate(priority: Int, tag: String?, message: String, throwable: Throwable) {
        Logger.logDebugWithTag(tag!!, " XUpdate: $message, priority: $priority ")
    }

    fun downloadApk(
        context: Context,
        downAppUrl: String,
        fileSize: Long,
        onDownloadCompleted: Callback2<File>
    ) {
        // The callback keeps the context so it can show the progress notification and install the
        // APK once the download finishes.
        val downloadCallback = DownloadCallback(context, onDownloadCompleted)
        val downloadExpTmpPath: String = DownloadPathProvider.getDownloadPath(context)
        val tmpFile = File("${downloadExpTmpPath}${File.separator}unknown_version")
        if (!tmpFile.exists()) {
            tmpFile.mkdirs()
        }

        XUpdateManager.downloadBuilder(context).setTargetDir(downloadExpTmpPath)
            .build()
            .download(downAppUrl , downloadCallback)
    }

    fun init(context: Application) {

        // Updates download automatically on any network, are not forced and may continue in the
        // background; failures go through handleUpdateError.
        XUpdateManager.builder()
            .setDebug(AppHolder.isDebug())
            .setWifiOnly(false)
            .setAutoDownload(true)
            .setForceUpdate(false)
            .setFailureListener {
                handleUpdateError(it)
            }
            .setSupportBackgroundUpdate(true)
            .setHttpManager(HttpClientImpl())
            .init(context)

        XUpdateManager.builder()
            .setLogListener { priority, tag, message, throwable ->
                logUpdate(priority, tag, message, throwable)
            }
    }

    fun update(context: Context) {

        // For example, package com.example.app gives ANGUO_BASE_URL followed by
        // /api/v2/admin/update?package_name=com.example.app. The package name is appended as is,
        // without encoding.
        val url =
            ServerUrlConfig.ANGUO_BASE_URL + "/api/v2/admin/update" + "?package_name=" + context.packageName
        Logger.logDebugWithTag(
            TAG,
            "update: " + url
        )
        val downloadExpTmpPath: String = DownloadPathProvider.getDownloadPath(context)
        val tmpFile = File("${downloadExpTmpPath}${File.separator}unknown_version")
        if (!tmpFile.exists()) {
            tmpFile.mkdirs()
        }
        XUpdateManager.downloadBuilder(context)
            .setTargetDir(downloadExpTmpPath)
            .setUpdateUrl(url)
            .update()
    }

    /**
     * Receives download events from XUpdateManager. Both completion and error dismiss the notifier
     * that onStart shows.
     */
    class DownloadCallback(
        private val context: Context,
        private val onDownloadCompleted: Callback2<File>
    ) : DownloadListener {

        override fun onProgress(progress: Float, total: Long) {

            Logger.logDebugWithTag(
                TAG, "onProgress: " + progress + "/ " + total
            )
            // Progress is multiplied by 100 and rounded, so 0.426 is sent as 43.
            ProgressNotifier
                .updateProgress(MathUtils.roundToInt(progress * 100))
        }

        override fun onCompleted(file: File): Boolean {
            Logger.logDebugWithTag(
                TAG, "onCompleted: " + file
            )
            // The notifier is dismissed first, then installApkFile runs, and only after it returns
            // is the caller's callback invoked with the same file.
            ProgressNotifier.dismiss()
            ApkInstaller.installApkFile(context = context, file = file)
            onDownloadCompleted.invoke(file)
            return false
        }

        override fun onError(throwable: Throwable) {
            Logger.logDebugWithTag(
                TAG, "onError: " + throwable
            )
            // The caller's callback is not invoked here, so a failed download produces only a log
            // line and a dismissed notifier.
            ProgressNotifier.dismiss()
        }

        override fun onStart() {
            Logger.logDebugWithTag(
                TAG, "onStart: "
            )
            ProgressNotifier.show(context, context.getString(R.string.K1), false)

        }

    }

}
