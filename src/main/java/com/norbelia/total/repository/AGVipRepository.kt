package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGVipApi
import javax.inject.Inject

class AGVipRepository @Inject constructor(
    private val myAPi: AGVipApi,
) {
    /**
     * The orderSource here is fixed at 3, while createVipOrder takes it from the caller as a
     * String.
     */
    suspend fun createADVipOrder(skuCode: String, phone: String) =
        myAPi.createADVipOrder(skuCode = skuCode, phone = phone, orderSource = 3)

    suspend fun createVipOrder(
        skuCode: String,
        name: String,
        phone: String,
        openid: String,
        payPrice: Double,
        orderSource: String,
        remark: String
    ) = myAPi.createVipOrder(
        skuCode = skuCode,
        name = name,
        phone = phone,
        openid = openid,
        payPrice = payPrice,
        orderSource = orderSource,
        remark = remark
    )

    /**
     * All three values are passed by name, unchanged.
     */
    suspend fun integralExchangeVip(integralCode: String, skuCode: String, count: Int) =
        myAPi.integralExchangeVip(
            integralCode = integralCode,
            skuCode = skuCode,
            count = count
        )
}
