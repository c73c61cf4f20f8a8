/*
 * Forwards third-party login and account binding to AGWechatApi; both calls take loginType plus
 * the fields for that login, all passed by name.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWechatApi
import javax.inject.Inject

class AGWechatRepository @Inject constructor(
    private val myAPi: AGWechatApi,
) {
    /**
     * Every field is a non-null String, so callers must pass some value even for the WeChat or QQ
     * fields that a given loginType does not use.
     */
    suspend fun loginOrGetInfo(
        loginType: String,
        weChatCode: String,
        qqOpenId: String,
        qqAccessToken: String,
        qqAppId: String
    ) = myAPi.loginOrGetInfo(
        loginType = loginType,
        weChatCode = weChatCode,
        qqOpenId = qqOpenId,
        qqAccessToken = qqAccessToken,
        qqAppId = qqAppId
    )

    /**
     * The third-party account to bind, passed by name like loginOrGetInfo.
     */
    suspend fun bind(
        loginType: String,
        imageUrl: String,
        nickname: String,
        openid: String,
        unionid: String
    ) = myAPi.bind(
        loginType = loginType,
        imageUrl = imageUrl,
        nickname = nickname,
        openid = openid,
        unionid = unionid
    )
}
