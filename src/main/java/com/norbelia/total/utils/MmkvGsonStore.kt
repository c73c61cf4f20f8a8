/*
 * Stores objects as Gson JSON strings in the default MMKV instance. getObject returns null for a
 * missing or empty entry, and a stored null reads back as null.
 */
package com.norbelia.total.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvGsonStore {

    fun <T> getObject(key: String?, c: Class<T>): T? {
        val mmkv = MMKV.defaultMMKV()
        val json = mmkv.decodeString(key)
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, c)
    }

    fun putObject(key: String, value: Any?): Boolean {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.encode(key, Gson().toJson(value))
    }
}
