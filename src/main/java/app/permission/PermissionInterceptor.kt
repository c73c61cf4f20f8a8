/*
 * Adds explanatory UI around XXPermissions requests. launchPermissionRequest either starts
 * PermissionFragment at once and overlays a delayed popup listing the missing permissions, or
 * first asks through a DialogX message dialog. grantedPermissionRequest and
 * deniedPermissionRequest pass results to the callback, then add toasts or a settings dialog.
 * finishPermissionRequest clears the requesting flag and hides the popup. A settings-page result
 * comes back through GrantPageCallback, which may show the settings dialog again.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.startup.AppHolder
import com.norbelia.total.R
import com.norbelia.total.utils.LogUtils as Logger
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import toast.ToastUtils

/**
 * desc   : 权限请求拦截器
 */
class PermissionInterceptor @JvmOverloads constructor(
  private var detailFunction: String = "",
  private var usage: String = "",
) : IPermissionInterceptor {
  /**
   * Resolves both resource IDs to text when the object is built, through loadString; if a resolved
   * string is empty, its labelled line is left out of the messages.
   */
  constructor(@StringRes detailFunction: Int, @StringRes usage: Int) : this(
    loadString(detailFunction),
    loadString(usage)
  )

  private val TAG = "XXPermissionInterceptor"
  /**
   * Set by launchPermissionRequest and cleared by finishPermissionRequest; the delayed popup check
   * only shows anything while it is true.
   */
  private var requesting = false
  /**
   * Created on the first showPopup call and reused for every later request made through the same
   * interceptor.
   */
  private var popupWindow: PopupWindow? = null

  companion object {
    /**
     * Shared by all instances; it runs the popup check on the main thread 300 ms after a request
     * is launched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadString(@StringRes stringRes: Int): String {
      return AppHolder.application.getString(stringRes)
    }
  }

  override fun launchPermissionRequest(
    activity: Activity,
    allPermissions: MutableList<String>,
    callback: OnPermissionCallback?,
  ) {
    // Read by the delayed popup check below; finishPermissionRequest clears it, so a request that
    // finishes first suppresses the popup.
    requesting = true
    // Computed before any prompt, so the message text and a cancel from the dialog both use the
    // permissions that were missing at launch.
    val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
    var permissionNamesMessage = activity.getString(R.string.O0) +
        PermissionNames.describe(activity, deniedPermissions)

    val decorView: ViewGroup = activity.window.decorView as ViewGroup
    val isPortrait =
      activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    var special = false
    // A permission counts as special only if it is special and not yet granted; before Android 11,
    // MANAGE_EXTERNAL_STORAGE is excluded, so a request for only that permission on API 29 in
    // portrait still takes the popup path.
    for (permission in allPermissions) {
//      Android 11 权限适配
      if (XXPermissions.isSpecial(permission) &&
        !XXPermissions.isGranted(activity, permission) &&
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || (
            !TextUtils.equals(
              Permission.MANAGE_EXTERNAL_STORAGE,
              permission
            )
          )
            )
      ) {
        special = true
        break
      }
    }
    // Portrait with no pending special permission goes straight to the system prompt with the
    // popup on top; landscape, or any pending special permission, first asks through a dialog.
    if (isPortrait && !special) {
      PermissionFragment.launch(activity, ArrayList(allPermissions), this, callback)
      // The finishing and destroyed checks keep the popup from being attached to an activity that
      // is going away.
      mainHandler.postDelayed({
        if (requesting && !activity.isFinishing && !activity.isDestroyed) {
          showPopup(activity, decorView, permissionNamesMessage)
        }
      }, 300)
    } else {
      // Each non-empty string adds one labelled line after the permission names, in the same
      // format showPopup uses.
      if (detailFunction != "") {
        permissionNamesMessage += "\n" + activity.getString(R.string.B1) + " : " + detailFunction
      }
      if (usage != "") {
        permissionNamesMessage += "\n" + activity.getString(R.string.C1) + " : " + usage
      }
      MessageDialog.show(
        activity.getString(R.string.w0),
        permissionNamesMessage,
        activity.getString(R.string.D0),
        activity.getString(R.string.v0),
      ).setOkButton { dialog, _ ->
        dialog.dismiss()
        // On this path the request starts only after the user confirms, and no popup is shown.
        PermissionFragment.launch(activity, ArrayList(allPermissions), this, callback)
        false
      }.setCancelButton(activity.getString(R.string.v0)) { dialog, _ ->
        dialog.dismiss()
        // Cancel reports the permissions missing at launch as denied, but not permanently, and no
        // system prompt appears.
        callback?.onDenied(deniedPermissions, false)
        false
      }
    }
  }

  override fun grantedPermissionRequest(
    activity: Activity,
    allPermissions: MutableList<String>,
    grantedPermissions: MutableList<String>,
    allGranted: Boolean,
    callback: OnPermissionCallback?,
  ) {
    // Only passes the result on; grants get no UI.
    callback?.onGranted(grantedPermissions, allGranted)
  }

  override fun finishPermissionRequest(
    activity: Activity,
    allPermissions: MutableList<String>,
    skipRequest: Boolean,
    callback: OnPermissionCallback?,
  ) {
    // Hides a visible popup and stops a still-pending delayed check from showing one.
    requesting = false
    dismissPopup()
  }

  override fun deniedPermissionRequest(
    activity: Activity,
    allPermissions: MutableList<String>,
    deniedPermissions: MutableList<String>,
    doNotAskAgain: Boolean,
    callback: OnPermissionCallback?,
  ) {
    // The caller learns of the denial before any toast or dialog appears.
    callback?.onDenied(deniedPermissions, doNotAskAgain)

    if (doNotAskAgain) {
      // 如果是权限被永久拒绝，就弹出授权对话框，引导用户去授权页面去授权

      if (deniedPermissions.size == 1 &&
        Permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]
      ) {
        // A permanent denial of ACCESS_MEDIA_LOCATION alone gets a toast; any other permanent
        // denial, including that permission together with others, opens the settings dialog.
        ToastUtils.showRes(R.string.N0)
      } else {
        showSettingsDialog(activity, allPermissions, deniedPermissions, callback)
      }
    } else {
      // 表示用户拒绝了
      if (deniedPermissions.size == 1) {
        // 判断检测单个权限的拒绝情况
        val permission = deniedPermissions[0]
        val backgroundLabel = getBackgroundLabel(activity)
        // A denial of only background location or only background body sensors gets its own toast
        // with the background option label, then returns before the generic toast.
        if (Permission.ACCESS_BACKGROUND_LOCATION == permission) {
          ToastUtils.showText(
            activity.getString(
              R.string.n0,
              backgroundLabel
            )
          )
          return
        } else if (Permission.BODY_SENSORS_BACKGROUND == permission) {
          ToastUtils.showText(
            activity.getString(
              R.string.o0,
              backgroundLabel
            )
          )
          return
        }
      }
      val permissionNames = PermissionNames.getNames(activity, deniedPermissions)
      // Falls back to a generic message when no denied permission has a known name.
      val toastText = if (permissionNames.isNotEmpty()) activity.getString(
        R.string.z0,
        PermissionNames.joinNames(activity, permissionNames)
      )
      else activity.getString(R.string.A0)
      ToastUtils.showText(toastText)
    }
  }

  /**
   * 显示授权对话框
   */
  private fun showSettingsDialog(
    activity: Activity?,
    allPermissions: List<String>,
    deniedPermissions: List<String>,
    callback: OnPermissionCallback?,
  ) {
    // When the activity is null, finishing or destroyed, the case is only logged and no dialog is
    // shown.
    if (null == activity || activity.isFinishing || activity.isDestroyed) {
      Logger.logDebugWithTag(TAG, "无法展示")
      return
    }
    val permissionNames = PermissionNames.getNames(activity, deniedPermissions)
    Logger.logDebugWithTag(TAG, "permissionNames $permissionNames")
    var content: String? = null
    if (permissionNames.isNotEmpty()) {
      // Background location or background body sensors alone get a message with the background
      // option label; every other case with known names falls through to the list message below.
      if (deniedPermissions.size == 1) {
        // 单个权限被拒绝
        val permission = deniedPermissions[0]
        if (Permission.ACCESS_BACKGROUND_LOCATION == permission) {
          val backgroundLabel = getBackgroundLabel(activity)
          content = activity.getString(R.string.J0, backgroundLabel)
        } else if (Permission.BODY_SENSORS_BACKGROUND == permission) {
          val backgroundLabel = getBackgroundLabel(activity)
          content = activity.getString(R.string.K0, backgroundLabel)
        }
      }
      if (TextUtils.isEmpty(content)) {
        content = activity.getString(
          R.string.L0,
          PermissionNames.joinNames(activity, permissionNames)
        )
      }
    } else {
      content = activity.getString(R.string.M0)
    }
    // Only a positive button is set; it opens the settings page for the denied permissions, and
    // the result arrives in GrantPageCallback.
    AlertDialog.Builder(activity)
      .setTitle(R.string.h0)
      .setMessage(content)
      .setPositiveButton(
        R.string.C0
      ) { dialog, _ ->
        dialog.dismiss()
        XXPermissions.startPermissionActivity(
          activity,
          deniedPermissions,
          GrantPageCallback(
            callback,
            allPermissions,
            this,
            activity
          )
        )
      }
      .show()
  }

  /**
   * On Android 11 and later, the label comes from PackageManager's
   * backgroundPermissionOptionLabel; older releases, or an empty system label, use the app string
   * instead.
   */
  private fun getBackgroundLabel(context: Context): String {
    var backgroundLabel = ""
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      backgroundLabel =
        context.packageManager.backgroundPermissionOptionLabel.toString()
    }
    if (TextUtils.isEmpty(backgroundLabel)) {
      backgroundLabel = context.getString(R.string.m0)
    }
    return backgroundLabel
  }

  private fun showPopup(activity: Activity, decorView: ViewGroup, content: String) {
    if (popupWindow == null) {
      // decorView is passed only for layout parameters; attachToRoot is false, so the view is not
      // added to it.
      val popupView = LayoutInflater.from(activity).inflate(R.layout.b0, decorView, false)
      popupWindow =
        PopupWindow(activity).apply {
          contentView = popupView
          width = ViewGroup.LayoutParams.MATCH_PARENT
          height = ViewGroup.LayoutParams.WRAP_CONTENT
          animationStyle = android.R.style.Animation_Dialog
          setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
          isTouchable = true
          // With a transparent background set, touches outside the popup dismiss it.
          isOutsideTouchable = true
        }
    }

    // The text is rebuilt on every call, because the detail and usage lines are added to the
    // content passed in, matching the dialog branch.
    val message = popupWindow!!.contentView.findViewById<TextView>(R.id.N7)!!
    val contentWithDetail = if (detailFunction != "") {
      content + "\n" + activity.getString(R.string.B1) + " : " + detailFunction
    } else {
      content
    }
    message.text = if (usage != "") {
      contentWithDetail + "\n" + activity.getString(R.string.C1) + " : " + usage
    } else {
      contentWithDetail
    }
    // Shown full width at the top edge of the activity window.
    popupWindow!!.showAtLocation(decorView, Gravity.TOP, 0, 0)
  }

  private fun dismissPopup() {
    // Does nothing if the popup was never created or is already hidden.
    if (popupWindow != null && popupWindow!!.isShowing) {
      popupWindow!!.dismiss()
    }
  }

  /**
   * 特殊权限授权页回调
   */
  private class GrantPageCallback(
    private val callback: OnPermissionCallback?,
    private val allPermissions: List<String>,
    private val interceptor: PermissionInterceptor,
    private val activity: Activity,
  ) : OnPermissionPageCallback {
    /**
     * Reports every requested permission as granted with allGranted true, without checking them
     * again.
     */
    override fun onGranted() {
      callback?.onGranted(allPermissions, true)
    }

    /**
     * Checks which requested permissions are still missing and shows the settings dialog for them,
     * so each return from the page with a denial shows the prompt again.
     */
    override fun onDenied() {
      // 判断特殊权限是否全部授予
      val deniedPermissions: MutableList<String> =
        XXPermissions.getDenied(activity, allPermissions)
      interceptor.showSettingsDialog(activity, allPermissions, deniedPermissions, callback)
    }
  }
}
