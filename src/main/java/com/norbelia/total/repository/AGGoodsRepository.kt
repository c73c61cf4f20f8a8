package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGGoodsApi
import javax.inject.Inject

class AGGoodsRepository @Inject constructor(
    private val myAPi: AGGoodsApi,
) {
    suspend fun queryGoodsDetail(id: Long) = myAPi.queryGoodsDetail(id)

    /**
     * Every argument is passed by name, so reordering parameters here or in the API cannot swap
     * same-typed values like city and district.
     */
    suspend fun commitOrder(
        name: String,
        phone: String,
        count: Int,
        goodsId: Long,
        skuId: Long,
        payType: Int,
        remark: String,
        receiver: String,
        province: String,
        regionId: Long,
        city: String,
        district: String,
        street: String,
        detail: String,
        couponId: Long,
    ) = myAPi.commitOrder(
        name = name,
        phone = phone,
        count = count,
        goodsId = goodsId,
        skuId = skuId,
        payType = payType,
        remark = remark,
        receiver = receiver,
        province = province,
        regionId = regionId,
        city = city,
        district = district,
        street = street,
        detail = detail,
        couponId = couponId
    )

    suspend fun confirmOrder(id: Long) = myAPi.confirmOrder(id = id)

    suspend fun getAllGoods(page: Int, size: Int) = myAPi.getAllGoods(page, size)

    /**
     * The map's keys and values are forwarded unchecked.
     */
    suspend fun getAllOrder(map: Map<String, Any>) = myAPi.getAllOrder(map)
}
