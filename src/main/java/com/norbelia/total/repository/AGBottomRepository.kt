/*
 * Forwards SMS code requests and phone login to the injected AGBottomApi, passing each argument in
 * its given order and returning the API's result.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGBottomApi
import javax.inject.Inject

class AGBottomRepository @Inject constructor(
    private val myAPi: AGBottomApi,
) {
    suspend fun getSms(phone: String, packageName: String, deviceUniqueId: String, areaCode: String) =
        myAPi.getSms(phone, packageName, deviceUniqueId, areaCode)

    suspend fun login(phone: String, code: String, areaCode: String) =
        myAPi.login(phone, code, areaCode)

}
