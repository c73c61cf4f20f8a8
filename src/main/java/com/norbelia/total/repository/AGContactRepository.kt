package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGContactApi
import javax.inject.Inject

/**
 * The packageName is forwarded unchanged to AGContactApi.
 */
class AGContactRepository @Inject constructor(
    private val myAPi: AGContactApi,
) {
    suspend fun getQQAndWechat(packageName: String) =
        myAPi.getQQAndWechat(packageName)

}
