/*
 * Hosts the Compose language screen and gives it the language view model, a login launcher and the
 * activity itself. A successful login sets loginViewModel.mIsLogin to true, and a failed one shows
 * a login-failed toast.
 */
package com.norbelia.total.activity

import app.screen.account.LanguageScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGLanguageViewModel
import com.norbelia.total.viewmodel.AGLoginViewModel
import toast.ToastUtils

class AGLanguageComposeActivity : Hilt_AGLanguageComposeActivity() {

    val languageViewModel by viewModels<AGLanguageViewModel>()
    val loginViewModel by viewModels<AGLoginViewModel>()
    /**
     * Created as a property initializer, so it is built during construction, before onCreate runs.
     */
    val loginHelper = LoginUtils.registerLoginLauncher(
        activity = this,
        onSuccess = {
            loginViewModel.mIsLogin.value = true
        },
        onFailed = { failedStatus ->
            ToastUtils.showToast(R.string.login_failed)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LanguageScreen(
                viewModel = languageViewModel,
                launcherAndLoginSuccess = loginHelper,
                agLanguageComposeActivity = this
            )
        }
    }
}
