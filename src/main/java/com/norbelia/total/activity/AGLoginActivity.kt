/*
 * Runs sign-in on a full-screen Compose login screen and hands the signed-in user back to the
 * caller. Login can complete by three routes: the user view model's live data emitting a non-null
 * user, an EventBus user-info event that first runs the integral view model's merge, or a
 * third-party event that hands off to account binding. The first two routes end in
 * finishWithResult, which returns RESULT_OK with the user under "user_info" and finishes.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.SignOut
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.screen.account.ThemedLoginScreen

@AndroidEntryPoint
class AGLoginActivity : Hilt_AGLoginActivity() {

    val userViewModel: AGUserViewModel by viewModels()
    val integralViewModel: AGIntegralViewModel by viewModels()

    private fun initData() {
        // Any non-null user ends the activity with a result; a null emission is only logged.
        userViewModel.userLiveData.observe(this) { info ->
            LogUtils.logDebugWithTag(
                TAG,
                "AGLoginActivity initData $info"
            )
            info?.let {
                finishWithResult(it)
            }
        }

        // Fetching at once lets an already-signed-in session finish through the observer above.
        userViewModel.getUserInfo()
    }

    val thirtyViewModel: AGThirtyViewModel by viewModels()

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }

    private val TAG = "AGLoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The trailing lambda re-fetches user info, so a login completed on the screen reaches
            // the observer set up in initData.
            ThemedLoginScreen(thirtyViewModel, userViewModel, this) {
                userViewModel.getUserInfo()
            }
        }

        initData()

    }

    fun finishWithResult(it: AGV2UserInfo) {
        // The signed-in user's points balance, which the gift shop checks before a redemption.
        JustOneNet.initIntegralInfo(this)
        val intent = Intent()
        intent.putExtra("user_info", it)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginAndFinish(event: AGV2UserInfo) {
        // finishWithResult runs only inside the merge2V2 callback, so the activity stays open
        // until that step invokes it.
        integralViewModel.merge2V2 {
            finishWithResult(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logDebugWithTag(
            TAG,
            "onActivityResult requestCode:$requestCode resultCode:$resultCode data:$data"
        )
        // Every activity result goes to the Tencent SDK with no listener, so its login flow can
        // process the returned data.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOut(event: SignOut) {
        userViewModel.refreshUserInfo()
    }


    override fun onStart() {
        super.onStart()
        initData()
    }

    // 微信登录之后需要绑定手机号码
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatNeedBindPhone(event: ThirdParty) {
        LogUtils.logDebugWithTag(TAG, "onWechatNeedBindPhone $event")
        // The binding callback finishes without setting a result.
        LoginUtils.bindWechatAccount(this, event) {
            finish()
        }
    }

}
