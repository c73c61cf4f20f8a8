/*
 * Small server data classes for contact details, currency rates and weather, with defaults on
 * every field.
 */
package com.norbelia.total.bean

/**
 * All three contacts default to empty strings.
 */
data class QQWechat(val qq: String = "", val email: String = "", val wechat: String = "")

/** rate: units of this currency per US dollar. */
data class CurrencyName(val code: String = "", val name: String = "", val rate: Double = 1.0, val createdAt: String = "")

/**
 * Current conditions plus the daily forecast and the living indexes; both lists default to empty.
 */
data class FreeWeather(
    val city: String = "",
    val weather: String = "",
    val temperature: Int = 0,
    val humidity: Int = 0,
    val wind: String = "",
    val update_time: String = "",
    val daily: List<WeatherDay> = emptyList(),
    val indexes: List<LiveIndex> = emptyList(),
)

/**
 * One forecast day with its low and high temperatures.
 */
data class WeatherDay(val date: String = "", val weather: String = "", val temp_min: Int = 0, val temp_max: Int = 0)

/**
 * One living index: a name, a level and a description, all text.
 */
data class LiveIndex(val name: String = "", val level: String = "", val desc: String = "")
