package com.norbelia.total.utils

import com.tencent.mmkv.MMKV

/** The last points total the server reported. */
object IntegralStore {
    private const val KEY = "integral_total"

    fun save(total: Long) {
        MMKV.defaultMMKV().encode(KEY, total.toString())
    }

    fun getBalance(): Long = MMKV.defaultMMKV().decodeString(KEY, "")?.toLongOrNull() ?: 0L

    /** The points system is on when the server's settings say so. */
    fun isEnabled(): Boolean = AdminConfigHolder.getParams()?.integral_switch == 1
}
