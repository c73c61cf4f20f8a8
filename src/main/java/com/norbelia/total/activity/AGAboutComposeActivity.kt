/*
 * Shows the about screen: a titled bar with back navigation and a contact action, and below it the
 * account screen once app data has loaded. onCreate starts the data load, then composes content
 * that reads viewModel.appData and shows LoadingIndicator while it is null. The two login
 * launchers go to the account screen; on success one reloads user info and the other opens the
 * feedback list, and both show a toast on failure. The EventBus handlers refresh user info on a
 * login event or on a sign-out event of type "sign_out".
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.SignOut
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import icon.ContactIcon
import com.norbelia.total.ui.compose.components.LoadingIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.screen.account.MyAccountScreen
import toast.ToastUtils
import app.ui.compose.AGBackTitled

@AndroidEntryPoint
class AGAboutComposeActivity : AGBaseActivity() {

    /**
     * The viewModels() delegates below resolve through this factory, which AppComponent builds by
     * wrapping the default factory.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGViewModel by viewModels()
    val userViewModel: AGUserViewModel by viewModels()

    /**
     * Kept as a property so it is created with the activity, before onCreate, and can be passed to
     * the screen as is.
     */
    val loginLauncher = LoginUtils.registerLoginLauncher(
        this,
        onSuccess = { userViewModel.getUserInfo() },
        onFailed = { ToastUtils.show(R.string.login_failed) }
    )

    val feedbackListLoginLauncher = LoginUtils.registerLoginLauncher(
        this,
        onSuccess = { IntentNavigator.openFeedbackList(this) },
        onFailed = { ToastUtils.show(R.string.login_failed) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the load whose result the content reads from appData; until it is non-null, the
        // loading indicator shows instead of MyAccountScreen.
        viewModel.loadData()
        setContent {
            AGBackTitled(
                title = stringResource(R.string.about_title),
                actions = {
                    ContactIcon {
                        AppNavigator.openContact(this@AGAboutComposeActivity)
                    }
                }
            ) {
                // Show a placeholder until the app data has been loaded
                viewModel.appData.value?.let { appData ->
                    MyAccountScreen(
                        data = appData,
                        mAGUserViewModel = userViewModel,
                        launcherAndLoginSuccess = loginLauncher,
                        loginWithFeedBackList = feedbackListLoginLauncher
                    )
                } ?: LoadingIndicator()
            }
        }
    }

    /**
     * Delivered on the main thread, so the refresh runs where UI-observed state may be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(userInfo: AGV2UserInfo) {
        userViewModel.refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOut(signOut: SignOut) {
        // Only an exact "sign_out" type triggers a refresh; any other SignOut type is ignored.
        if (signOut.type == "sign_out") {
            userViewModel.refreshUserInfo()
        }
    }
}
