/*
 * Sends third-party account bind and login requests through the repository using the base class's
 * network launcher, and returns results through callbacks. bind sets the requested login type on
 * the returned login data before passing it on. loginOrGetInfo shows a loading indicator on the
 * given activity, saves any returned token, and posts any third-party info on the default event
 * bus.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.BindAndLoginBean
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.repository.AGWechatRepository
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGThirtyViewModel @Inject constructor(
    val mRepository: AGWechatRepository,
) :
    BaseNetViewModel() {


    val TAG = "AGThirtyViewModel"

    fun bind(
        loginType: String,
        imageUrl: String,
        nickName: String,
        openid: String,
        unionid: String,
        onBindSuccess: (V2LoginData) -> Unit,
    ) {
        // The success handler overwrites data.login.loginType with the argument, so the callback
        // gets the type that was requested rather than whatever the server returned.
        launchNetRequest(
            {
                mRepository.bind(
                    loginType,
                    imageUrl,
                    nickName,
                    openid,
                    unionid
                )
            },
            onSuccess = {
                it.data.login.loginType = loginType
                onBindSuccess(it.data)
            })
    }

    // 第三方授权登录
    fun loginOrGetInfo(
        activity: AGBaseActivity, loginType: String, weChatCode: String = "",
        qqOpenId: String = "", qqAccessToken: String = "", qqAppId: String = "",
        onLoginSuccess: (String) -> Unit,
    ) {
        // Both the success and error handlers below dismiss this indicator.
        activity.showLoading()
        launchNetRequest(
            {
                mRepository.loginOrGetInfo(
                    loginType = loginType,
                    weChatCode = weChatCode,
                    qqOpenId = qqOpenId,
                    qqAccessToken = qqAccessToken,
                    qqAppId = qqAppId
                )
            },
            onSuccess = {
                activity.dismissLoading()
                val data = it.data
                LogUtils.logDebugWithTag(TAG, "data:${data}")
                if (data.token != null) {
                    // The token is stored before the callback runs, so the callback can rely on
                    // TokenManager already holding it.
                    TokenManager.setToken(data.token)
                    onLoginSuccess(data.token!!)
                }
                if (data.thirdParty != null) {
                    // This branch does not depend on the token branch, so one response can both
                    // deliver a token and post third-party data.
                    org.greenrobot.eventbus.EventBus.getDefault().post(data.thirdParty!!)
                    if (data.thirdParty!!.loginType == "wechat") {
                        // Only a "wechat" login closes the activity after posting; other login
                        // types leave it open.
                        activity.finish()
                    }
                }
            },
            onError = { code, msg ->
                activity.dismissLoading()
                com.hjq.toast.Toaster.show(msg)
            }
        )
    }


}
