package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGUserApi
import javax.inject.Inject

class AGUserRepository @Inject constructor(
    private val myAPi: AGUserApi,
) {
    /**
     * The avatar value is sent through the API's changeKey call.
     */
    suspend fun changeAvatar(avatar: String) = myAPi.changeKey(avatar)

    suspend fun userInfo() = myAPi.userInfo()

    suspend fun logout() = myAPi.logout()

    suspend fun changePhone(phone: String, code: String) = myAPi.changePhone(phone, code)

}
