/*
 * Retrofit calls for the user's points: history and total are read, points are added or taken away
 * with a subject, and a points purchase order is created that returns payment details.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralCheckStatus
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Points. */
interface AGIntegralApi {
    @GET("api/v2/integral/history")
    suspend fun integralHistoryList(@Query("page") page: Int, @Query("size") size: Int): NetDataResponse<List<IntegralHistory>>

    @GET("api/v2/integral/total")
    suspend fun integralRank(): NetDataResponse<IntegralTotal>

    /**
     * Takes no parameters; the response carries only the common NetResponse fields.
     */
    @POST("api/v2/integral/merge")
    suspend fun merge2V2(): NetResponse

    /**
     * fraction is the Long amount and subject the reason text; integralReduce posts the same two
     * fields to the reduce path.
     */
    @FormUrlEncoded
    @POST("api/v2/integral/add")
    suspend fun integralAdd(@Field("fraction") fraction: Long, @Field("subject") subject: String): NetResponse

    @FormUrlEncoded
    @POST("api/v2/integral/reduce")
    suspend fun integralReduce(@Field("fraction") fraction: Long, @Field("subject") subject: String): NetResponse

    @GET("api/v2/integral/sign_status")
    suspend fun checkSignStatus(): NetDataResponse<IntegralCheckStatus>

    /**
     * Returns CourseSkuCodeDetail, the type IAppPay.pay takes, and sends the same fields as
     * AGVipApi.createVipOrder with integral in place of vip_type.
     */
    @FormUrlEncoded
    @POST("api/v2/integral/order")
    suspend fun createIntegralOrder(
        @Field("app_name") appName: String,
        @Field("integral") integral: Long,
        @Field("pay_type") payType: String,
        @Field("pay_app_id") payAppId: String,
        @Field("price") price: Double,
        @Field("subject") subject: String,
        @Field("method") method: String,
    ): NetDataResponse<CourseSkuCodeDetail>
}
