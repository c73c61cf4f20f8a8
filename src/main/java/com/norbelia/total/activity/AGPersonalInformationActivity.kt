/*
 * Shows the user's personal information and lets them replace their avatar. onCreate asks the user
 * view model for the user info, then hands the Compose screen that view model and a gallery
 * launcher. When the gallery returns at least one item, uploadAvatar resolves the first one to a
 * file and builds a storage key. It then runs delete, token fetch and upload as nested callbacks
 * on the storage view model and passes the returned key to the user view model. A loading overlay
 * covers the whole chain, and its text follows the upload status LiveData.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.screen.account.PersonalInformationScreen
import com.norbelia.total.R
import com.norbelia.total.image.compat.extensions.callbacks.GalleryResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener
import com.norbelia.total.image.utils.GalleryUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.Md5Utils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.QiNiuServiceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGPersonalInformationActivity : Hilt_AGPersonalInformationActivity() {

    val userViewModel: AGUserViewModel by viewModels()

    // 七牛
    val qiNiuViewModel: QiNiuServiceViewModel by viewModels()

    private val TAG = "AGPersonalInformationAc"

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; empty
     * results are dropped, which lets uploadAvatar index the first element safely.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(SimpleGalleryListener(this) { results ->
            if (results.isNotEmpty()) {
                uploadAvatar(results)
            }
        })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before composing, so the screen can read the info from the view model once it
        // arrives.
        userViewModel.getUserInfo()
        setContent {
           PersonalInformationScreen(viewModel = userViewModel, galleryLauncher = galleryLauncher, activity = this)
        }
    }

    /**
     * Only the first picked item is used; if it cannot be turned into a file, the method returns
     * before any loading overlay appears.
     */
    private fun uploadAvatar(photos: List<ScanEntity>) {
        val scanEntity = photos[0]

        val context = this
        val file = GalleryUtils.getFileFromScanEntity(context, scanEntity) ?: return

        val extension = file.extension
        // A file with no extension, such as "avatar", is uploaded with type "jpg".
        val fileType = extension.ifEmpty {
            "jpg"   // 默认 jpg
        }

        showLoading()
        // Each status string becomes the loading text, and the overlay is closed once the status
        // equals string resource A6.
        qiNiuViewModel.uploadStatus.observe(this, Observer { status ->
            showLoadingText(status)
            if (status == getString(R.string.A6)) {
                dismissLoading()
            }
        })

        // 当前用户
        val userInfo = LoginManager.getUserInfo()
        // With no logged-in user, the current time in milliseconds takes the place of the id, so
        // the hashed folder differs on every call.
        val userId = userInfo?.user_id ?: (System.currentTimeMillis().toString())

        // 七牛空间名
        val spaceName = "sample-private"
        // For example "avatar_user/<package>/<md5 of id>/<millis>.png"; the timestamp gives every
        // upload a new key.
        val key = "avatar_user/${packageName}/${
            Md5Utils.md5(userId)
        }/${
            System.currentTimeMillis().toString()
        }.$fileType"

        // Nesting makes each step wait for the previous callback: delete at the key, then fetch a
        // token for the space, then upload with it.
        qiNiuViewModel.deleteFile(
            spaceName,
            key
        ) {

            qiNiuViewModel.getQiniuToken(spaceName) { token ->
                qiNiuViewModel.uploadFile(file, token, key) { key ->
                    dismissLoading()
                    LogUtils.logDebugWithTag(TAG, "new key $key")
                    // The key handed back by the upload callback is what gets saved as the avatar.
                    userViewModel.changeAvatar(key)
                }
            }
        }
    }
}
