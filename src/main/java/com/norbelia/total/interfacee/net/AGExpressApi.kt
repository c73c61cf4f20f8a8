/*
 * One GET that looks up a parcel's tracking by courier company code and tracking number, both sent
 * as query parameters.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.Express
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AGExpressApi {
    @GET("api/v2/express")
    suspend fun getExpress(
        @Query("courier_company_code") courierCompanyCode: String,
        @Query("tracking_number") trackingNumber: String,
    ): NetDataResponse<Express>
}
