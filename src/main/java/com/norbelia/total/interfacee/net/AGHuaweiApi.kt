/*
 * One GET on the free-day VIP endpoint, returning HuaweiFreeVip, with no parameters.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.HuaweiFreeVip
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET

interface AGHuaweiApi {
    @GET("api/v2/vip/free_day")
    suspend fun isGetOneDayVip(): NetDataResponse<HuaweiFreeVip>
}
