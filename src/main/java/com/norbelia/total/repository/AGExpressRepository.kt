package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGExpressApi
import javax.inject.Inject

class AGExpressRepository @Inject constructor(
    private val myAPi: AGExpressApi,
) {
    /**
     * Both strings are forwarded unchanged, appName first, then id.
     */
    suspend fun getExpress(appName: String, id: String) =
        myAPi.getExpress(appName, id)

}
