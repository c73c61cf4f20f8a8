/*
 * Hosts the theme screen and gives it a login launcher. A successful login sets the login flag in
 * the login view model so the screen can react, and a failure shows a toast. On each creation a
 * warning dialog is shown while the MMKV flag "theme_warn" is still true, which is its default.
 * The flag is written false only in the dialog's callback.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.ThemeViewModel
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils
import dialog.DialogUtils
import unnamed.AGThemeScreen

@AndroidEntryPoint
class AGThemeComposeActivity : Hilt_AGThemeComposeActivity() {

    val themeViewModel: ThemeViewModel by viewModels()

    val loginViewModel: AGLoginViewModel by viewModels()

    /**
     * Built as a field initializer because result launchers must be registered before the activity
     * starts; the failure status is ignored and the same toast is always shown.
     */
    val loginLauncher = LoginUtils.registerLoginLauncher(
        this,
        onSuccess = {
            // 设定登录成功
            loginViewModel.mIsLogin.value = true
        },
        { msg: LoginFailedStatus ->
            ToastUtils.show(R.string.N2)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as true, so a first launch always shows the warning.
        val showWarning = MMKV.defaultMMKV().getBoolean("theme_warn", true)
        if (showWarning) {
            DialogUtils.showDialog(
                this,
                title = getString(R.string.U5),
                content = getString(R.string.h6),
            ) {
                // Until this callback runs, the warning comes back on every creation of the
                // activity.
                MMKV.defaultMMKV().encode("theme_warn", false)
            }
        }
        setContent {
            // The activity itself is passed along with the launcher so the screen can start login
            // and use the activity directly.
            AGThemeScreen(themeViewModel, loginLauncher, agThemeComposeActivity = this)
        }
    }
}
