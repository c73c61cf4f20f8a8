package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGExpressApi
import javax.inject.Inject

class AGExpressRepository @Inject constructor(
    private val myAPi: AGExpressApi,
) {
    /**
     * Both strings are forwarded unchanged, courierCompanyCode first, then trackingNumber.
     */
    suspend fun getExpress(courierCompanyCode: String, trackingNumber: String) =
        myAPi.getExpress(courierCompanyCode, trackingNumber)

}
