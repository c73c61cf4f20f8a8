/*
 * Retrofit calls that grant VIP: a one-day order from an ad or a free day, a paid order that
 * returns payment details for a pay channel, and an exchange of points for a VIP level.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every call sends app_name and subject.
 */
interface AGVipApi {
    /** One VIP day; order_source 3 = reward ad, 4 = free trial day. */
    @FormUrlEncoded
    @POST("api/v2/vip/ad_order")
    suspend fun createADVipOrder(
        @Field("app_name") appName: String,
        @Field("subject") subject: String,
        @Field("order_source") orderSource: Int,
    ): NetResponse

    /** vip_type 1/2/3 = 1/3/12 months, 4 permanent; pay_type "1" Alipay, "2" WeChat; method "app" or "qr". */
    @FormUrlEncoded
    @POST("api/v2/vip/order")
    suspend fun createVipOrder(
        @Field("app_name") appName: String,
        @Field("vip_type") vipType: String,
        @Field("pay_type") payType: String,
        @Field("pay_app_id") payAppId: String,
        @Field("price") price: Double,
        @Field("subject") subject: String,
        @Field("method") method: String,
    ): NetDataResponse<CourseSkuCodeDetail>

    /**
     * Spends points for the given level and returns only a NetResponse, so no payment step
     * follows.
     */
    @FormUrlEncoded
    @POST("api/v2/vip/exchange")
    suspend fun integralExchangeVip(
        @Field("app_name") appName: String,
        @Field("subject") subject: String,
        @Field("level") level: Int,
    ): NetResponse
}
