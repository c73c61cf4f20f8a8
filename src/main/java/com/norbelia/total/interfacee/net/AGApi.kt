/*
 * Retrofit GET endpoints for admin settings: package names, the market link and the app's
 * parameters, each wrapped in NetDataResponse.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** App settings; the app is named by its Package-Name header. */
interface AGApi {
    @GET("api/v2/admin/package_names")
    suspend fun getAllPackageNames(): NetDataResponse<List<AGPackageNames>>

    @GET("api/v2/admin/market_url")
    suspend fun getMarketUrl(): NetDataResponse<String>

    @GET("api/v2/admin/params")
    suspend fun netWorkParams(): NetDataResponse<AdminParams>

    /**
     * Same response type as netWorkParams, but for the package named in the package_name query.
     */
    @GET("api/v2/admin/other_params")
    suspend fun networkOtherParams(@Query("package_name") packageName: String): NetDataResponse<AdminParams>
}
