/*
 * One GET returning the QQ and WeChat contact data for the package named in the package_name
 * query.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.QQWechat
import retrofit2.http.GET
import retrofit2.http.Query

interface AGContactApi {
    @GET("api/v2/contact")
    suspend fun getQQAndWechat(@Query("package_name") packageName: String): NetDataResponse<QQWechat>
}
