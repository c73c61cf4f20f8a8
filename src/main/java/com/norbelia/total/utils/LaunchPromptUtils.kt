/*
 * Counts app launches in MMKV under "launchCount", capped at 10, and uses the count to show
 * one-off prompts: a notification-permission request at 4 and a rating dialog at 5. Each prompt
 * raises the count itself, so the same prompt is not shown again on the next check. The caller's
 * onAfter runs after the user answers, or right away when no prompt is due. A granted notification
 * permission enqueues a one-time WeatherWorker through WorkManager. The count only moves through
 * incrementLaunchCount, so the prompts appear only if that method is called.
 */
package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norbelia.total.R
import com.norbelia.total.worker.WeatherWorker
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import dialog.DialogUtils as ConfirmDialogs
import listener.ConfirmListener
import app.permission.PermissionInterceptor

object LaunchPromptUtils {

    /**
     *
     * 增加应用的启动次数计数
     * 当计数小于10时，使用MMKV存储引擎记录在本地
     *
     */
    fun incrementLaunchCount() {
        // 获取MMKV单例实例
        val mmkv: MMKV = MMKV.defaultMMKV()

        // 尝试从MMKV中获取启动计数，如果未设置，则默认为0
        var launchCount = mmkv.getInt("launchCount", 0)

        // 当启动计数小于10时，继续增加计数
        if (launchCount < 10) {
            // Because of the guard above, the stored count stops at 10 and later launches leave it
            // there.
            launchCount++
            // 将更新后的计数值保存回MMKV
            mmkv.putInt("launchCount", launchCount)
        }
    }

    /**
     *
     * 检查并提示启动应用
     *
     * @param activity FragmentActivity，调用此方法的Activity
     * @param onAfter 用户响应提示后执行的回调
     *
     */
    fun checkLaunchPrompt(
        activity: FragmentActivity,
        onAfter: () -> Unit,
    ) {
        val mmkv: MMKV = MMKV.defaultMMKV()
        // In both prompt branches the count is raised without waiting for the user's answer,
        // because the dialogs return at once; for example 4 becomes 5 as soon as the permission
        // prompt is shown.
        val launchCount = mmkv.getInt("launchCount", 0)

        // 当启动计数大于0且等于4时，请求通知权限
        if (launchCount > 0 && launchCount == 4) {
            // 请求通知权限，并在请求完成后执行回调
            requestNotificationPermission(activity) { onAfter.invoke() }
            // 增加启动计数
            incrementLaunchCount()

        } else if (launchCount == 5) {
            // 当启动计数等于5时，显示评价应用的对话框
            showRatingDialog(activity) { onAfter.invoke() }
            // 增加启动计数
            incrementLaunchCount()

        } else {
            // 执行回调
            onAfter.invoke()
        }
    }



    /**
     *
     * 显示评价应用的对话框
     *
     * @param context Context，用于显示对话框的上下文
     * @param onAfter 用户响应评价请求后执行的回调
     *
     */
    private fun showRatingDialog(
        context: Context,
        onAfter: () -> Unit,
    ) {
        // 设置确认对话框的标题和消息
        val title = context.getString(R.string.f2)
        val message = context.getString(R.string.g2)

        // 显示确认对话框，询问用户是否去评分
        ConfirmDialogs.showConfirmDialog(
            context,
            R.drawable.o,
            title,
            message,
            listener = object : ConfirmListener {
                // Opens the store listing before calling onAfter, and cancel calls onAfter too, so
                // onAfter runs for either button.
                override fun onConfirm() {
                    // 用户确认后，打开应用的评分页面，并执行回调
                    AppNavigator.openMarketListing(context)
                    onAfter.invoke()
                }

                override fun onCancel() {
                    onAfter.invoke()
                }
            })
    }

    /**
     *
     * 请求通知权限
     *
     * @param context Context，用于请求权限的上下文
     * @param onYesClick 权限请求完成后执行的回调
     *
     */
    private fun requestNotificationPermission(
        context: Context,
        onYesClick: () -> Unit,
    ) {
        // 检查是否已获得通知权限
        if (XXPermissions.isGranted(context, "android.permission.POST_NOTIFICATIONS")) {
            // 已获得通知权限，直接执行回调
            onYesClick.invoke()
        } else {
            // 未获得通知权限，显示请求权限对话框
            MessageDialog.show(
                context.getString(R.string.U6),
                context.getString(R.string.r3),
                context.getString(R.string.u3)
            ).setOkButton{ baseDialog, v ->
                // 用户同意请求通知权限，进行权限请求
                baseDialog.dismiss()
                // The system permission request happens only after the user accepts the
                // explanation dialog; its result always reaches onYesClick through
                // onNotificationPermissionResult, whether or not it was granted.
                XXPermissions.with(context)
                    .permission("android.permission.POST_NOTIFICATIONS")
                    .interceptor(PermissionInterceptor(R.string.t3, R.string.s3))
                    .request { permissions, allGranted ->
                        onNotificationPermissionResult(onYesClick, context, permissions, allGranted)
                    }
                false
            }.setCancelButton( context.getString(R.string.O)) { baseDialog, v ->
                // 用户拒绝请求通知权限，直接执行回调
                baseDialog.dismiss()
                // Declining still calls onYesClick, so the caller's flow continues either way.
                onYesClick.invoke()
                false
            }
        }
    }

    /**
     * Forwards every argument unchanged to handlePermissionResult.
     */
    private fun onNotificationPermissionResult(
        onYesClick: () -> Unit,
        context: Context,
        permissions: List<*>,
        allGranted: Boolean,
    ) {
        handlePermissionResult(onYesClick, context, permissions, allGranted)
    }

    /**
     *
     * 处理权限请求结果
     *
     * @param onYesClick 权限请求完成后执行的回调
     * @param context Context，用于请求权限的上下文
     * @param permissions 已授予的权限列表
     * @param allGranted 是否所有权限都已授予
     *
     */
    private fun handlePermissionResult(
        onYesClick: () -> Unit,
        context: Context,
        permissions: List<*>,
        allGranted: Boolean,
    ) {
        // 执行回调
        onYesClick.invoke()
        // 当所有权限都已授予时，启动天气任务
        if (allGranted) {
            // Only built when every requested permission was granted; onYesClick has already run
            // above whatever the result.
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(WeatherWorker::class.java).build()
            // 使用WorkManager执行天气任务
            WorkManager.getInstance(context).enqueue(request)
        }
    }


}
