/*
 * Retrofit calls for delivery addresses: read the default or a page of them, save one through
 * receiptAddUpdate, delete by id, and change the address on an existing goods order.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.Receipt
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Delivery addresses. */
interface AGReceiptApi {
    /**
     * The data is nullable, so a user with no default address can get null.
     */
    @GET("api/v2/receipt/default")
    suspend fun receiptGetDefault(): NetDataResponse<Receipt?>

    /**
     * The list's elements are nullable too, so callers need to handle null entries.
     */
    @GET("api/v2/receipt/list")
    suspend fun receiptGetAllApp(@Query("page") page: Int, @Query("size") size: Int): NetDataResponse<List<Receipt?>>

    /** id -1 adds a new address. */
    @FormUrlEncoded
    @POST("api/v2/receipt/save")
    suspend fun receiptAddUpdate(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("check") check: Int,
        @Field("province_city_district") provinceCityDistrict: String,
        @Field("id") id: Long,
    ): NetDataResponse<Receipt>

    /**
     * id is the address id, as a Long.
     */
    @FormUrlEncoded
    @POST("api/v2/receipt/delete")
    suspend fun receiptDelete(@Field("id") id: Long): NetResponse

    /** Changes the delivery address of an order. */
    @FormUrlEncoded
    @POST("api/v2/goods/order/receipt")
    suspend fun commitOrderReceipt(
        @Field("id") orderId: Long,
        @Field("receipt_name") receiptName: String,
        @Field("receipt_phone") receiptPhone: String,
        @Field("receipt_area") receiptArea: String,
        @Field("receipt_address") receiptAddress: String,
        @Field("remark") remark: String,
    ): NetResponse
}
