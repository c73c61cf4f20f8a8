package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGIntegralApi
import javax.inject.Inject

class AGIntegralRepository @Inject constructor(
    private val myAPi: AGIntegralApi,
) {
    /**
     * The page size defaults to 15 when the caller gives none.
     */
    suspend fun integralHistoryList(page: Int, size: Int = 15) =
        myAPi.integralHistoryList(page, size)

    suspend fun integralRank() = myAPi.integralRank()

    suspend fun merge2V2() = myAPi.merge2V2()

    /**
     * Here mobile is passed by position after a named id. That means the API must keep id first
     * and mobile second.
     */
    suspend fun integralAdd(id: Long, mobile: String) = myAPi.integralAdd(id = id, mobile)

    /**
     * Same argument-order rule as integralAdd.
     */
    suspend fun integralReduce(id: Long, mobile: String) = myAPi.integralReduce(id = id, mobile)

    suspend fun checkSignStatus() = myAPi.checkSignStatus()

    suspend fun createIntegralOrder(
        skuCode: String,
        openid: Long,
        name: String,
        phone: String,
        payPrice: Double,
        orderSource: String,
        remark: String
    ) = myAPi.createIntegralOrder(
        skuCode = skuCode,
        openid = openid,
        name = name,
        phone = phone,
        payPrice = payPrice,
        orderSource = orderSource,
        remark = remark
    )
}
