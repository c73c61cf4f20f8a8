package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The developer's other apps; keys name (search), page, size. */
interface MarketApi {
    @GET("api/v2/admin/other_apps")
    suspend fun getDevelopOtherApps(@QueryMap map: HashMap<String, Any>): NetDataResponse<MutableList<AdminParams>>
}
