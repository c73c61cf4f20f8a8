package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGBottomApi
import javax.inject.Inject

/**
 * Passes all four strings to the API unchanged and in the same order; nothing is checked here.
 */
class AGBottomRepository @Inject constructor(
    private val myAPi: AGBottomApi,
) {
    suspend fun getSms(account: String, op: String, appName: String, appPackageName: String) =
        myAPi.getSms(account, op, appName, appPackageName)

    suspend fun login(account: String, cryptoKey: String, key: String) =
        myAPi.login(account, cryptoKey, key)

}
