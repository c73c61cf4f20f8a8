package net.http

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.sdk.AppUpdater
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.xupdate.entity.UpdateError
import download.DownloadListener
import java.io.File
import kotlin.concurrent.thread

/**
 * The app's update checker: reads the server's update info, offers a newer version in a dialog, downloads the APK
 * into the target folder and hands it to the installer.
 */
object XUpdateManager {
    private val main = Handler(Looper.getMainLooper())
    private var http = HttpClientImpl()
    private var forceUpdate = false
    private var failureListener: (UpdateError) -> Unit = {}
    private var logListener: ((Int, String?, String, Throwable) -> Unit)? = null

    fun builder() = this

    fun setDebug(debug: Boolean) = this
    fun setWifiOnly(wifiOnly: Boolean) = this
    fun setAutoDownload(autoDownload: Boolean) = this
    fun setSupportBackgroundUpdate(support: Boolean) = this
    fun setForceUpdate(force: Boolean) = apply { forceUpdate = force }
    fun setFailureListener(listener: (UpdateError) -> Unit) = apply { failureListener = listener }
    fun setHttpManager(http: HttpClientImpl) = apply { this.http = http }
    fun setLogListener(listener: (Int, String?, String, Throwable) -> Unit) = apply { logListener = listener }
    fun init(application: Application) = Unit

    fun downloadBuilder(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        private var targetDir = ""
        private var updateUrl = ""

        fun setTargetDir(dir: String) = apply { targetDir = dir }
        fun setUpdateUrl(url: String) = apply { updateUrl = url }
        fun build() = this

        /** Downloads url into the target folder; the listener hears of it on the main thread. */
        fun download(url: String, listener: DownloadListener) {
            val file = File(targetDir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" })
            listener.onStart()
            thread {
                try {
                    http.download(url, file) { progress, total -> main.post { listener.onProgress(progress, total) } }
                    main.post { listener.onCompleted(file) }
                } catch (e: Exception) {
                    log(e)
                    main.post { listener.onError(e) }
                }
            }
        }

        /** Checks updateUrl: a newer version code is offered in a dialog, otherwise the failure listener hears why. */
        fun update() {
            thread {
                val error = try {
                    val info = Gson().fromJson(http.get(updateUrl), UpdateInfo::class.java)
                    val current = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                    if (info.code == 20000 && info.data != null && info.data.version_code > current) {
                        main.post { offer(info.data) }
                        return@thread
                    }
                    UpdateError(if (info.code == 20000) UpdateError.CHECK_NO_NEW_VERSION else UpdateError.CHECK_FAILED, info.message)
                } catch (e: Exception) {
                    log(e)
                    UpdateError(UpdateError.CHECK_FAILED, e.message)
                }
                main.post { failureListener(error) }
            }
        }

        private fun offer(data: AdminParams) {
            val message = "${context.getString(R.string.version_label)}:${data.version_name}(${data.version_code})\n" +
                    "${context.getString(R.string.update_content_label)}:${data.update_str}"
            val dialog = if (forceUpdate) MessageDialog.show(context.getString(R.string.app_update), message, context.getString(android.R.string.ok))
            else MessageDialog.show(context.getString(R.string.app_update), message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel))
            dialog.setCancelable(!forceUpdate).setOkButton { _, _ ->
                download(data.down_app_url, AppUpdater.DownloadCallback(context) {})
                false
            }
        }
    }

    private fun log(e: Exception) {
        logListener?.invoke(Log.ERROR, "XUpdate", e.toString(), e)
    }

    private class UpdateInfo(val data: AdminParams?) : com.norbelia.total.bean.NetResponse()
}
