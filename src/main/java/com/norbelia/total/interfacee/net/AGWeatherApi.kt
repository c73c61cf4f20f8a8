/*
 * Two GETs on the same daily weather path: one without parameters, and one with longitude and
 * latitude passed as strings.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AGWeatherApi {
    @GET("api/v2/weather/daily")
    suspend fun getDailyWeather(): NetDataResponse<FreeWeather>

    /**
     * The coordinates are strings, so their formatting is left to the caller.
     */
    @GET("api/v2/weather/daily")
    suspend fun getDailyWeatherByPosition(
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
    ): NetDataResponse<FreeWeather>
}
