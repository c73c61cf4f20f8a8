/*
 * Serializes any value to JSON text, building a new Gson on each call.
 */
package com.norbelia.total.utils

import com.google.gson.Gson

abstract class GsonUtils {

    companion object {

        private val gson = Gson()

        fun toJson(obj: Any?): String {
            return Gson().toJson(obj)
        }
    }
}
