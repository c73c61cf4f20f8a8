/*
 * Compose-hosted withdraw screen whose ViewModel is refreshed once on creation and again after
 * each successful login. A login launcher is created as a property and handed to WithDrawScreen so
 * the screen can start login itself. On success the returned user info is ignored and
 * viewModel.refresh runs; on failure a login_failed toast appears.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.viewmodel.AGWithdrawViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils
import app.screen.account.WithDrawScreen

@AndroidEntryPoint
class WithDrawActivity : Hilt_WithDrawActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes for as long as
     * the activity's ViewModelStore lives.
     */
    val viewModel: AGWithdrawViewModel by viewModels()

    private val onLoginSuccess: (AGV2UserInfo) -> Unit = { refreshData() }

    private val userInfoLauncher = LoginUtils.registerLoginLauncher(
        this,
        onLoginSuccess,
        WithDrawFailureHandler,
    )

    private object WithDrawFailureHandler : (LoginFailedStatus) -> Unit {
        override fun invoke(msg: LoginFailedStatus) {
            ToastUtils.showRes(R.string.login_failed)
        }
    }

    fun getUserInfoLauncher() = userInfoLauncher

    private fun refreshData() {
        viewModel.refresh(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultStatusBar(this)
        setContent {
            WithDrawScreen(activity = this, viewModel = viewModel, loginLauncher = getUserInfoLauncher())
        }

        refreshData()
    }
}
