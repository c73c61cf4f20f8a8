/*
 * Holds the signed-in user's profile for the screen and keeps it in step with both the server and
 * the copy stored through LoginManager. getUserInfo fetches the profile, pushes it into the
 * LiveData and saves it. changeAvatar chains into that refetch, and logout clears both copies.
 * Changing the avatar first requests image and camera permissions. The companion callback then
 * either opens the gallery picker through the caller's launcher or sends the user to the
 * permission settings page.
 */
package com.norbelia.total.viewmodel

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.R
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.image.compat.Gallery
import com.norbelia.total.image.material.activity.MaterialGalleryActivity
import com.norbelia.total.image.utils.GalleryUtils
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.QQLoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.hjq.permissions.XXPermissions
import app.permission.PermissionInterceptor
import toast.ToastUtils
import javax.inject.Inject

class AGUserViewModel @Inject constructor(
    private val mRepository: AGUserRepository
) : BaseNetViewModel() {

    private val TAG = "AGUserViewModel"
    val _userLiveData = MutableLiveData<AGV2UserInfo?>()
    /**
     * Refers to the same instance as _userLiveData, so a write through either is seen by observers
     * of both.
     */
    val userLiveData: MutableLiveData<AGV2UserInfo?> = _userLiveData


    /**
     * Seeds the LiveData from the locally stored profile, so observers get a value before any
     * network call finishes.
     */
    init {
        setUserInfo(LoginManager.getUserInfo())
    }

    private fun setUserInfo(user: AGV2UserInfo?) {
        _userLiveData.value = user
    }

    /**
     * The key is passed to the repository unchanged; on success the profile is fetched again so
     * the LiveData and the stored copy show the new avatar.
     */
    fun changeAvatar(qiniuKey: String) {
        launchNetRequest({
            mRepository.changeAvatar(qiniuKey)
        }, {
            getUserInfo()
        })
    }

    /**
     * With an empty token no request is made and onSuccess is never called; request errors are
     * ignored by the empty error handler.
     */
    fun getUserInfo(onSuccess: (AGV2UserInfo) -> Unit = {}) {
        val token = TokenManager.token

        if (token.isEmpty()) {
            LogUtils.logDebug("没登录，调用也没有什么结果哦")
            return
        }

        launchNetRequest({
            mRepository.userInfo()
        }, {
            val agV2UserInfo = it.data
            // The LiveData is updated and the profile saved before onSuccess runs, so the callback
            // sees the refreshed state.
            setUserInfo(agV2UserInfo)
            LoginManager.saveUserInfo(it.data)
            onSuccess(it.data)
        }, { _, _ ->
        })
    }

    fun logout(context: Context) {
        // Local user state is cleared whether or not the request succeeds. Only success also runs
        // QQLoginUtils.logout.
        launchNetRequest({
            mRepository.logout()
        }, {
            setUserInfo(null)
            LoginManager.logout()
            QQLoginUtils.logout(context)
        }, { _, _ ->
            setUserInfo(null)
            LoginManager.logout()
        })
    }

    fun onChangeAvatarClick(
        galleryLauncher: ActivityResultLauncher<Intent>,
        activity: AGPersonalInformationActivity,
    ) {
        // The resource id of change_avatar serves as the request code handed to the material
        // gallery config.
        val requestCode: Int = R.string.change_avatar
        // Kept in a variable because the callback needs the same permission name to open the
        // settings page on denial.
        val permissionName = Manifest.permission.READ_MEDIA_IMAGES
        XXPermissions.with(activity)
            .permission(permissionName, Manifest.permission.CAMERA)
            .interceptor(
                PermissionInterceptor(
                    activity.getString(R.string.permission_description),
                    activity.getString(R.string.permission_description)
                )
            )
            .request(UserPermissionCallback(activity, requestCode, galleryLauncher, permissionName))
    }

    /**
     * Reads only the local store and makes no network call.
     */
    fun refreshUserInfo() {
        setUserInfo(LoginManager.getUserInfo())
    }

    companion object {
        /** The permission answer of onChangeAvatarClick (UserPermissionCallback). */
        @JvmStatic
        fun onChangeAvatarClickCallback(
            activity: AGPersonalInformationActivity,
            requestCode: Int,
            galleryLauncher: ActivityResultLauncher<Intent>,
            permissionName: String,
            permissions: List<String>,
            allGranted: Boolean,
        ) {
            // The gallery opens only when every requested permission was granted; any denial takes
            // the else branch.
            if (allGranted) {
                Gallery.startGallery(
                    activity,
                    GalleryUtils.createGalleryConfigs(activity, false, 1),
                    GalleryUtils.createMaterialGalleryConfig(activity, requestCode),
                    MaterialGalleryActivity::class.java,
                    galleryLauncher
                )
            } else {

                // 提示用户去设置界面修改相应权限
                ToastUtils.show(R.string.permission_denied)
                XXPermissions.startPermissionActivity(
                    activity,
                    permissionName,
                    Manifest.permission.CAMERA
                )
            }
        }
    }
}
