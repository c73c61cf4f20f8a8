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
        openId: String,
        appName: String,
        appPackageName: String,
        data: String,
        op: String
    ) = myAPi.loginOrGetInfo(
        openId = openId,
        appName = appName,
        appPackageName = appPackageName,
        data = data,
        op = op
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
