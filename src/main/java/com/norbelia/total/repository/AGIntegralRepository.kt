/*
 * Forwards integral history, ranking, sign status, integral add and reduce, and integral orders to
 * AGIntegralApi, returning each result unchanged.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGIntegralApi
import javax.inject.Inject

class AGIntegralRepository @Inject constructor(
    private val myAPi: AGIntegralApi,
) {
    /**
     * Size defaults to 15, so integralHistoryList(2) asks for page 2 with 15 entries.
     */
    suspend fun integralHistoryList(page: Int, size: Int = 15) =
        myAPi.integralHistoryList(page, size)

    suspend fun integralRank() = myAPi.integralRank()

    suspend fun merge2V2() = myAPi.merge2V2()

    /**
     * Here subject is passed by position after a named fraction. That means the API must keep
     * fraction first and subject second.
     */
    suspend fun integralAdd(fraction: Long, subject: String) = myAPi.integralAdd(fraction = fraction, subject)

    /**
     * Forwards to integralReduce with the same argument shape as integralAdd.
     */
    suspend fun integralReduce(fraction: Long, subject: String) = myAPi.integralReduce(fraction = fraction, subject)

    suspend fun checkSignStatus() = myAPi.checkSignStatus()

    /**
     * All seven values go by name, and price stays a Double, so no rounding happens before the API
     * call.
     */
    suspend fun createIntegralOrder(
        appName: String,
        integral: Long,
        payType: String,
        payAppId: String,
        price: Double,
        subject: String,
        method: String
    ) = myAPi.createIntegralOrder(
        appName = appName,
        integral = integral,
        payType = payType,
        payAppId = payAppId,
        price = price,
        subject = subject,
        method = method
    )
}
