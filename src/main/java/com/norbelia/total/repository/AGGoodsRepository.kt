/*
 * Forwards goods lookup, goods paging, order creation, confirmation and order listing to
 * AGGoodsApi; no method checks its inputs or catches failures, so API exceptions reach the caller.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGGoodsApi
import javax.inject.Inject

class AGGoodsRepository @Inject constructor(
    private val myAPi: AGGoodsApi,
) {
    suspend fun queryGoodsDetail(id: Long) = myAPi.queryGoodsDetail(id)

    /**
     * Every argument is passed by name, so reordering parameters here or in the API cannot swap
     * same-typed values like receiptName and receiptPhone.
     */
    suspend fun commitOrder(
        name: String,
        subName: String,
        payType: Int,
        dealIntegral: Long,
        orderIntegral: Long,
        count: Int,
        outTradeNo: String,
        createdTime: String,
        goodsIconKey: String,
        goodsId: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        subGoodsId: Long,
    ) = myAPi.commitOrder(
        name = name,
        subName = subName,
        payType = payType,
        dealIntegral = dealIntegral,
        orderIntegral = orderIntegral,
        count = count,
        outTradeNo = outTradeNo,
        createdTime = createdTime,
        goodsIconKey = goodsIconKey,
        goodsId = goodsId,
        receiptName = receiptName,
        receiptPhone = receiptPhone,
        receiptArea = receiptArea,
        receiptAddress = receiptAddress,
        subGoodsId = subGoodsId
    )

    /**
     * The id is passed by name, so it binds to the API parameter called id whatever its position.
     */
    suspend fun confirmOrder(id: Long) = myAPi.confirmOrder(id = id)

    /**
     * Page and size go by position, so the API must keep page before size.
     */
    suspend fun getAllGoods(page: Int, size: Int) = myAPi.getAllGoods(page, size)

    /**
     * The map is handed over as is, so its keys and value types are whatever the caller puts in.
     */
    suspend fun getAllOrder(map: Map<String, Any>) = myAPi.getAllOrder(map)
}
