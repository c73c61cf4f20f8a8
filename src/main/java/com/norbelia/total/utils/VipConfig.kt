package com.norbelia.total.utils

import android.content.Context
import com.norbelia.total.R
import com.tencent.mmkv.MMKV

/** VIP state and the names of the VIP plans (type 1..4 = 1, 3, 12 months, permanent; 5 = the ad day). */
object VipConfig {
    val isVip: Boolean get() = ConfigHelper.isVip()

    /** Set once the user took the share-for-VIP offer. */
    var isLikeDone: Boolean
        get() = MMKV.defaultMMKV().decodeBool("like_done", false)
        set(value) {
            MMKV.defaultMMKV().encode("like_done", value)
        }

    fun getVipDesc(context: Context, type: Int): String = context.getString(
        when (type) {
            1 -> R.string.vip_one_month
            2 -> R.string.vip_three_months
            3 -> R.string.vip_twelve_months
            4 -> R.string.vip_permanent
            else -> R.string.watch_ad_get_vip
        }
    )

    /** The order subject: the given text and the plan. */
    fun getVipTitle(context: Context, type: Int, text: String): String = "$text-${getVipDesc(context, type)}"
}
