/*
 * Data classes for the points shop: goods and their specs, orders with delivery and courier
 * details, addresses and courier traces. Prices are Floats and points are Longs. Every field has a
 * default, so any of these can be built without arguments, and the ones that are Serializable can
 * be passed in an Intent or Bundle.
 */
package com.norbelia.total.bean

import java.io.Serializable

/** publicity_map is the "|"-separated image list; prices are points per 1000. */
data class Goods(
    val id: Long = 0,
    val name: String = "",
    val content: String = "",
    val wechat: String = "",
    val publicity_map: String = "",
    val lowest_price: Float = 0f,
    val buy_count: Int = 0,
    val draw_square: Int = 0,
    val platform_fee: Int = 0,
) : Serializable

/**
 * One spec of a goods, with its own price and stock.
 */
data class SubGoods(
    val id: Long = 0,
    val name: String = "",
    val price: Float = 0f,
    val stock: Int = 0,
    val publicity_map_index: Int = 0,
) : Serializable

/**
 * A goods together with its specs; main defaults to an empty Goods, so it is never null.
 */
data class GoodsList(val main: Goods = Goods(), val sub: List<SubGoods> = emptyList())

/** status 1 unshipped, 2 shipped, 3 received. */
data class GoodsOrder(
    val id: Long = 0,
    val goods_id: Long = 0,
    val sub_goods_id: Long = 0,
    val name: String = "",
    val sub_name: String = "",
    val goods_icon_key: String = "",
    val pay_type: Int = 0,
    val deal_integral: Long = 0,
    val order_integral: Long = 0,
    val count: Int = 0,
    val out_trade_no: String = "",
    var status: Int = 1,
    val receipt_name: String = "",
    val receipt_phone: String = "",
    val receipt_area: String = "",
    val receipt_address: String = "",
    val courier_company: String = "",
    val courier_company_code: String = "",
    val tracking_number: String = "",
    val created_time: String = "",
    val transaction_time: String = "",
    val develivery_time: String = "",
) : Serializable

/** A delivery address; check 1 marks the default. */
data class Receipt(
    val id: Long = 0,
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val province_city_district: String = "",
    val check: Int = 0,
) : Serializable

/** returnCode 500 when the courier knows nothing of the number. */
data class Express(val returnCode: Int = 200, val message: String = "", val data: List<ExpressTrace> = emptyList())

/**
 * context is the trace text, not an Android Context; TimeLineAdapter shows it with a bullet.
 */
data class ExpressTrace(val time: String = "", val context: String = "")
