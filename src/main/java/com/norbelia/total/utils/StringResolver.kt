package com.norbelia.total.utils

import android.content.Context
import kotlin.random.Random

object StringResolver {
    // Returns a random string resource named baseName + n, with n in [index, index + digits)
    fun getStringByName(
        context: Context,
        baseName: String,
        index: Int = 1,
        digits: Int = 10
    ): String {
        val name = baseName + (Random.nextInt(digits) + index)
        // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
        // Resources.NotFoundException.
        val resId = context.resources.getIdentifier(
            name,
            "string",
            context.packageName
        )
        return context.getString(resId)
    }

}
