package com.norbelia.total.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.viewmodel.base.BaseNetAndroidViewModel
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import javax.inject.Inject

/** Uploads to Qiniu: a token from the server, the upload itself (its progress in uploadStatus), and deletes. */
class QiNiuServiceViewModel @Inject constructor(
    private val mRepository: AGFeedBackRepository,
    context: Application,
) : BaseNetAndroidViewModel(context) {

    private val _uploadStatus = MutableLiveData<String>()
    val uploadStatus: LiveData<String> = _uploadStatus

    private val uploadManager by lazy {
        UploadManager(
            Configuration.Builder().connectTimeout(90).responseTimeout(90)
                .useHttps(ServerUrlConfig.QINIU_UP_HOST == null)
                .zone(ServerUrlConfig.QINIU_UP_HOST?.let { FixedZone(arrayOf(it)) } ?: FixedZone.zone0)
                .build()
        )
    }

    /** [done] runs whether or not the key existed. */
    fun deleteFile(bucket: String, key: String, done: () -> Unit) {
        launchNetRequest({ mRepository.deleteQiniuFile(bucket, key) }, { done() }, { _, _ -> done() })
    }

    fun getQiniuToken(bucket: String, onToken: (String) -> Unit) {
        launchNetRequest({ mRepository.getQiniuToken(bucket) }, { onToken(it.data.uptoken) })
    }

    /** [onUploaded] gets the stored key; a failed upload only reports upload_failed. */
    fun uploadFile(file: File, token: String, key: String, onUploaded: (String) -> Unit) {
        val progress = UpProgressHandler { _, percent ->
            _uploadStatus.postValue(app.getString(R.string.upload_progress, "1", "${(percent * 100).toInt()}%"))
        }
        uploadManager.put(file, key, token, { _, info, response ->
            if (info.isOK && response != null) {
                _uploadStatus.postValue(app.getString(R.string.A6))
                onUploaded(response.getString("key"))
            } else {
                _uploadStatus.postValue(app.getString(R.string.upload_failed))
            }
        }, UploadOptions(null, null, false, progress, null))
    }
}
