/*
 * Builds a new Gson on each call that writes null fields into the JSON instead of dropping them.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson提供类
 * 用于创建和配置Gson实例
 *
 */
object GsonProvider {
    fun  createGson(): Gson {
        return GsonBuilder().apply {
            serializeNulls()
        }.create()
    }
}
