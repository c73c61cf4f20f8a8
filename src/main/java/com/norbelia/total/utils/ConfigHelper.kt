package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import login.LoginLauncherHolder

class ConfigHelper {
    companion object {
        /** The order subject the server records, e.g. "App-积分兑换-2". */
        fun buildSubject(context: Context, level: Int, text: String): String =
            "${DeviceUtils.getAppName(context)}-$text-$level"

        fun isVip(): Boolean = LoginManager.isLogin() && LoginManager.getUserInfo()?.isVip == true

        fun isVipEnabled(): Boolean = isVip()

        /** Nothing is left to buy for a permanent VIP. */
        fun isVipHidden(): Boolean = LoginManager.isLogin() && LoginManager.getUserInfo()?.isPermanentVIP == true

        /** The server's settings have arrived. */
        fun isEnabled(): Boolean = AdminConfigHolder.getParams() != null

        /** Asks to confirm; a signed-in user then gets onConfirm, others the login screen. */
        fun showConfirmDialog(
            activity: FragmentActivity,
            launcher: LoginLauncherHolder,
            content: String,
            onConfirm: () -> Unit
        ) {
            MessageDialog.show("", content, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel))
                .setOkButton { _, _ ->
                    if (LoginManager.isLogin()) onConfirm() else LoginUtils.startLogin(activity, launcher)
                    false
                }
        }
    }
}
