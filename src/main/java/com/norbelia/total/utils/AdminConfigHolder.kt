package com.norbelia.total.utils

import com.norbelia.total.bean.AdminParams

/** The app's settings from the server, kept across restarts; the save and get names are one store. */
object AdminConfigHolder {
    private const val KEY = "admin_params"

    fun save(params: AdminParams) {
        MmkvGsonStore.putObject(KEY, params)
    }

    fun saveParams(params: AdminParams) = save(params)

    fun saveAdminParams(params: AdminParams) = save(params)

    fun getParams(): AdminParams? = MmkvGsonStore.getObject(KEY, AdminParams::class.java) as AdminParams?

    fun getAdminParams(): AdminParams? = getParams()

    fun getAdminConfig(): AdminParams? = getParams()

    @get:JvmName("adminParamsValue")
    val adminParams: AdminParams?
        get() = getParams()
}
