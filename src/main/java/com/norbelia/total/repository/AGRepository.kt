package com.norbelia.total.repository

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.interfacee.net.AGApi
import javax.inject.Inject

class AGRepository @Inject constructor(
    private val myAPi: AGApi,
) {
    suspend fun getAllPackAgeNames() = myAPi.getAllPackAgeNames()

    suspend fun getMarketUrl() = myAPi.getMarketUrl()

    suspend fun getNetWorkParams(): NetDataResponse<AdminParams> {
        return myAPi.netWorkParams()
    }

    /**
     * Has the same response type as getNetWorkParams, but the caller-supplied token is forwarded
     * unchanged.
     */
    suspend fun networkOtherParams(token: String): NetDataResponse<AdminParams> {
        return myAPi.networkOtherParams(token)
    }

}
