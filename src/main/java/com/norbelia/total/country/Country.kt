/*
 * Keeps one shared list of countries that load() rebuilds from the JSON in local_country_00.json
 * through Gson; CountryPickerFragment reads this list directly, so load() has to run before the
 * picker's dialog is built.
 */
package com.norbelia.total.country

import android.content.Context
import com.google.gson.Gson
import com.norbelia.total.bean.ListMobileCountry
import com.norbelia.total.utils.AssetFileReader

/** A country and its dialling code; load() fills the list CountryPickerFragment shows. */
class Country(val code: Int, val name: String) {
    companion object {
        val countries = ArrayList<Country>()

        fun load(context: Context) {
            // Clearing first makes a repeated load() replace the list instead of appending a
            // second copy of every country.
            release()
            // A code string that does not parse as an integer, for example "1a", is stored as 0
            // instead of failing the whole load.
            Gson().fromJson(AssetFileReader.readAsset(context, "local_country_00.json"), ListMobileCountry::class.java)
                .list.forEach { countries += Country(it.code.toIntOrNull() ?: 0, it.name) }
        }

        fun release() = countries.clear()
    }
}
