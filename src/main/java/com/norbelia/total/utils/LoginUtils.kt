/*
 * Starts login and reports its outcome: it opens AGLoginActivity either plainly or through an
 * activity-result launcher, turns that result into success or failure callbacks, and sends WeChat
 * authorization requests. registerLoginLauncher has to run before the activity reaches STARTED, as
 * AndroidX requires, so that startLogin can launch through the returned holder. The launcher's
 * result then flows into handleLoginResult. Login state comes from LoginManager and server
 * switches from AdminConfigHolder, while account and binding work goes to AccountHelper.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.ThirdParty
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import login.LoginLauncherHolder
import network.NetworkStateChecker
import payment.PayUtils
import toast.ToastUtils

object LoginUtils {

    /**
     * Requires context to be a FragmentActivity, since it is cast. When logged out it shows a
     * toast, opens the login screen without a result callback, finishes the caller and returns
     * false.
     */
    fun ensureLoggedIn(context: Context): Boolean {
        if (!LoginManager.isLoggedIn()) {
            ToastUtils.showToast(R.string.h4)
            val fragmentActivity = context as FragmentActivity
            startLogin(fragmentActivity, null)
            fragmentActivity.finish()
            return false
        }
        return true
    }

    private fun handleLoginResult(
        onLoginFailedStatus: (LoginFailedStatus) -> Unit,
        onLoginSuccess: (AGV2UserInfo) -> Unit,
        result: ActivityResult
    ) {
        // RESULT_OK with data and a logged-in state reports success only if user_info
        // deserializes, and RESULT_OK without both reports CANCEL. Any other code reports CANCEL
        // only while still logged out, so nothing fires if login already happened.
        result.let { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                if (activityResult.data != null && LoginManager.isLoggedIn()) {
                    LogUtils.i("AGLoginUtils", "登录成功")
                    val aGV2UserInfo =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activityResult.data?.getSerializableExtra(
                                "user_info",
                                AGV2UserInfo::class.java
                            )

                        } else {
                            activityResult.data?.getSerializableExtra("user_info") as AGV2UserInfo?
                        }

                    aGV2UserInfo?.let {
                        onLoginSuccess(aGV2UserInfo)
                    }
                } else {
                    LogUtils.i("AGLoginUtils", "登录失败")
                    onLoginFailedStatus(LoginFailedStatus.CANCEL)
                }
            } else {
                if (!LoginManager.isLoggedIn()) {
                    LogUtils.i("AGLoginUtils", "登录失败")
                    onLoginFailedStatus(LoginFailedStatus.CANCEL)
                }
            }
        }
    }

    /**
     * Returns an empty string when params are absent or carry no QQ app id.
     */
    fun getQqAppId(): String {
        val params = AdminConfigHolder.getParams()
        return if (params != null) {
            val qqHulianAppId = params.qq_hulian_app_id
            qqHulianAppId ?: ""
        } else {
            ""
        }
    }

    fun registerLoginLauncher(
        activity: FragmentActivity,
        onSuccess: (AGV2UserInfo) -> Unit,
        onFailed: (LoginFailedStatus) -> Unit,

        ): LoginLauncherHolder {
        // The callback routes every result through handleLoginResult with the given callbacks. The
        // holder also keeps them for startLogin's already-logged-in path.
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleLoginResult(onFailed, onSuccess, result)
        }
        return LoginLauncherHolder(launcher, onSuccess, onFailed)
    }

    val isWechatLoginSupported: Boolean
        get() {
            val params = AdminConfigHolder.getParams()
            return params != null && params.supportWechatLogin
        }

    fun loginWithAccount(activity: AppCompatActivity, onLoginSuccess: () -> Unit = {}) {
        AccountHelper.loginWithAccount(activity, onLoginSuccess)
    }

    fun loginWithWechat(context: Context) {
        val wechatAppId = PayUtils.getWechatAppId()
        // Checks run in order: server switch, then network, then installed WeChat. Each failure
        // except the first shows a toast and stops.
        if (!isWechatLoginSupported) {
            return
        }
        if (!NetworkStateChecker.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.X)
            return
        }
        val wxApi =
            WXAPIFactory.createWXAPI(
                context,
                wechatAppId,
                true
            )
        wxApi.registerApp(wechatAppId)
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showToast(R.string.G2)
            return
        }
        val req = SendAuth.Req()
        // The state is the current time in milliseconds. This only sends the request, and no
        // response is received here.
        req.state = System.currentTimeMillis().toString()
        req.scope = "snsapi_userinfo"
        wxApi.sendReq(req)
    }

    fun bindWechatAccount(
        activity: FragmentActivity,
        wXUserInfo: ThirdParty,
        onBindSuccess: (AGV2UserInfo) -> Unit
    ) {
        AccountHelper.bindWechatAccount(
            activity, wXUserInfo, onBindSuccess
        )
    }

    fun startLogin(
        activity: FragmentActivity,
        launcherHolder: LoginLauncherHolder? = null,
    ) {
        // With a holder, an existing login calls onLoginSuccess at once with LoginManager's user
        // info, which must be non-null. Otherwise the login screen is launched for a result.
        if (launcherHolder != null) {
            if (LoginManager.isLoggedIn()) {
                launcherHolder.onLoginSuccess(
                    LoginManager.getUserInfo()!!
                )
            } else {
                val intent = Intent(activity, AGLoginActivity::class.java)
                launcherHolder.launcher.launch(intent)
            }
        } else {
            // Without a holder there is no callback: it shows a toast if already logged in, else
            // does a plain startActivity.
            if (LoginManager.isLoggedIn()) {
                ToastUtils.showToast(R.string.Q2)
            } else {
                val intent = Intent(activity, AGLoginActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
