package com.norbelia.total.bean

import androidx.annotation.StringRes

/** A created (unpaid) order: courseSkuCode is the Alipay order string or the QR content; the rest is WeChat's PayReq. */
data class CourseSkuCodeDetail(
    val courseSkuCode: String = "",
    val h5_url: String = "",
    val mch_id: String = "",
    val prepay_id: String = "",
    val nonce_str: String = "",
    val timestamp: String = "",
    val package_value: String = "",
    val sign: String = "",
)

/** hasClaimedFreeVip is 1 once the free VIP day was taken. */
data class HuaweiFreeVip(val hasClaimedFreeVip: Int = 0)

enum class VipType { VIP, AD, INTEGRAL }

enum class UnLockFunctionMode { Default, OnlyIntegral }

data class VipTableBean(@StringRes val title: Int, val desc: String, @StringRes val frequency: Int, val type: VipType)

/** level: 1, 3, 12 months, 4 permanent. */
data class ExchangeVip(@StringRes val text: Int, val integral: Long, val level: Int)
