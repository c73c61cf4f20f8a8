package com.norbelia.total.xupdate.entity

/** Why an update check ended without an update; 2004 = no newer version. */
class UpdateError(val code: Int, message: String? = null) : Exception(message) {
    override fun toString() = "UpdateError(code=$code, message=$message)"

    companion object {
        const val CHECK_NO_NEW_VERSION = 2004
        const val CHECK_FAILED = 2000
    }
}
