/*
 * Retrofit calls for the gift shop: goods are listed page by page and read by id, an order is
 * posted with its goods, points and delivery fields and then confirmed by id, and the user's
 * orders are read back in pages.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The gift shop. */
interface AGGoodsApi {
    @GET("api/v2/goods/detail")
    suspend fun queryGoodsDetail(@Query("id") id: Long): NetDataResponse<GoodsList>

    /**
     * Every field is declared non-null, so each call passes all fifteen; the receipt_name to
     * receipt_address fields carry the delivery details with the order.
     */
    @FormUrlEncoded
    @POST("api/v2/goods/order")
    suspend fun commitOrder(
        @Field("name") name: String,
        @Field("sub_name") subName: String,
        @Field("pay_type") payType: Int,
        @Field("deal_integral") dealIntegral: Long,
        @Field("order_integral") orderIntegral: Long,
        @Field("count") count: Int,
        @Field("out_trade_no") outTradeNo: String,
        @Field("created_time") createdTime: String,
        @Field("goods_icon_key") goodsIconKey: String,
        @Field("goods_id") goodsId: Long,
        @Field("receipt_name") receiptName: String,
        @Field("receipt_phone") receiptPhone: String,
        @Field("receipt_area") receiptArea: String,
        @Field("receipt_address") receiptAddress: String,
        @Field("sub_goods_id") subGoodsId: Long,
    ): NetResponse

    /**
     * Takes the order's id, a Long like the goods ids.
     */
    @FormUrlEncoded
    @POST("api/v2/goods/order/confirm")
    suspend fun confirmOrder(@Field("id") id: Long): NetResponse

    /**
     * page and size go as query parameters; the body is a plain list, not a pagination response.
     */
    @GET("api/v2/goods/list")
    suspend fun getAllGoods(@Query("page") page: Int, @Query("size") size: Int): NetDataResponse<List<Goods>>

    /** Keys: page, size, status (optional). */
    @GET("api/v2/goods/orders")
    suspend fun getAllOrder(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<List<GoodsOrder>>
}
