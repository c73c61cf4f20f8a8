/*
 * Forwards avatar change, user info, logout and phone change to AGUserApi; phone and code go by
 * position, so the API's order must match.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGUserApi
import javax.inject.Inject

class AGUserRepository @Inject constructor(
    private val myAPi: AGUserApi,
) {
    /**
     * The avatar is the key of the uploaded image.
     */
    suspend fun changeAvatar(avatarKey: String) = myAPi.changeAvatar(avatarKey)

    suspend fun userInfo() = myAPi.userInfo()

    suspend fun logout() = myAPi.logout()

    suspend fun changePhone(phone: String, code: String) = myAPi.changePhone(phone, code)

}
