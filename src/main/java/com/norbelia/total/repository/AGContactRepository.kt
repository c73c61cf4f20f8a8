package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGContactApi
import javax.inject.Inject

/**
 * The appName is forwarded unchanged to AGContactApi.
 */
class AGContactRepository @Inject constructor(
    private val myAPi: AGContactApi,
) {
    suspend fun getQQAndWechat(appName: String) =
        myAPi.getQQAndWechat(appName)

}
