/*
 * Creates VIP orders three ways through AGVipApi: an ad order, a paid order and an integral
 * exchange, each forwarding named arguments and returning the API result.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGVipApi
import javax.inject.Inject

class AGVipRepository @Inject constructor(
    private val myAPi: AGVipApi,
) {
    /**
     * The orderSource here is fixed at 3, a VIP day for a reward ad.
     */
    suspend fun createADVipOrder(appName: String, subject: String) =
        myAPi.createADVipOrder(appName = appName, subject = subject, orderSource = 3)

    suspend fun createVipOrder(
        appName: String,
        vipType: String,
        payType: String,
        payAppId: String,
        price: Double,
        subject: String,
        method: String
    ) = myAPi.createVipOrder(
        appName = appName,
        vipType = vipType,
        payType = payType,
        payAppId = payAppId,
        price = price,
        subject = subject,
        method = method
    )

    /**
     * The level is an Int passed by name; its range is not checked here and is left to the API.
     */
    suspend fun integralExchangeVip(appName: String, subject: String, level: Int) =
        myAPi.integralExchangeVip(
            appName = appName,
            subject = subject,
            level = level
        )
}
