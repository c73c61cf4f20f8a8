/*
 * Fetches daily weather from AGWeatherApi, either with no location or for given coordinates.
 */
package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGWeatherApi
import javax.inject.Inject

class AGWeatherRepository @Inject constructor(
    private val myAPi: AGWeatherApi,
) {
    suspend fun getDailyWeather() = myAPi.getDailyWeather()
    /**
     * Longitude is passed before latitude by position.
     */
    suspend fun getDailyWeatherByPosition(longitude: String, latitude: String) =
        myAPi.getDailyWeatherByPosition(longitude, latitude)

}
