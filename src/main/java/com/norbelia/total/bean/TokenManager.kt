package com.norbelia.total.bean

import com.tencent.mmkv.MMKV

/** The session token the server issued at login, kept across restarts. */
object TokenManager {
    private const val KEY = "v2_token"

    @get:JvmName("currentToken")
    val token: String
        get() = MMKV.defaultMMKV().decodeString(KEY, "") ?: ""

    fun getToken(): String? = token

    fun setToken(value: String?) {
        MMKV.defaultMMKV().encode(KEY, value ?: "")
    }
}
