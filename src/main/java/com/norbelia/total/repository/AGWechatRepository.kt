package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWechatApi
import javax.inject.Inject

class AGWechatRepository @Inject constructor(
    private val myAPi: AGWechatApi,
) {
    /**
     * All five strings are passed by name, so a reorder in the API cannot swap them.
     */
    suspend fun loginOrGetInfo(
        loginType: String,
        weChatCode: String,
        qqOpenId: String,
        qqAccessToken: String,
        qq_appid: String
    ) = myAPi.loginOrGetInfo(
        loginType = loginType,
        weChatCode = weChatCode,
        qqOpenId = qqOpenId,
        qqAccessToken = qqAccessToken,
        qq_appid = qq_appid
    )

    /**
     * Takes the same account, cryptoKey and key as AGBottomRepository.login.
     */
    suspend fun bind(
        wechatOpenId: String,
        info: String,
        account: String,
        cryptoKey: String,
        key: String
    ) = myAPi.bind(
        wechatOpenId = wechatOpenId,
        info = info,
        account = account,
        cryptoKey = cryptoKey,
        key = key
    )
}
