package com.norbelia.total.utils

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.SignOut
import com.norbelia.total.bean.TokenManager
import org.greenrobot.eventbus.EventBus

/** The signed-in session: the token and the user stored with it. */
object LoginManager {
    private const val KEY = "v2_user_info"

    val instance get() = this

    fun isLogin(): Boolean = TokenManager.token.isNotEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    fun getUserInfo(): AGV2UserInfo? = MmkvGsonStore.getObject(KEY, AGV2UserInfo::class.java) as AGV2UserInfo?

    fun saveUserInfo(info: AGV2UserInfo) {
        MmkvGsonStore.putObject(KEY, info)
    }

    fun clearUserInfo() {
        MmkvGsonStore.putObject(KEY, null)
    }

    fun getUserName(): String = getUserInfo()?.let { it.nickname.ifEmpty { it.formatPhone } } ?: ""

    /** Ends the session locally and tells the open screens (SignOut on EventBus). */
    fun logout() {
        TokenManager.setToken("")
        clearUserInfo()
        EventBus.getDefault().post(SignOut())
    }
}
