package com.norbelia.total.repository

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGApi
import javax.inject.Inject

class AGRepository @Inject constructor(
    private val myAPi: AGApi,
) {
    suspend fun getAllPackageNames() = myAPi.getAllPackageNames()

    suspend fun getMarketUrl() = myAPi.getMarketUrl()

    suspend fun getNetWorkParams(): NetDataResponse<AdminParams> {
        return myAPi.netWorkParams()
    }

    /**
     * Has the same response type as getNetWorkParams, but for the app the caller names by
     * package name.
     */
    suspend fun networkOtherParams(packageName: String): NetDataResponse<AdminParams> {
        return myAPi.networkOtherParams(packageName)
    }

}
