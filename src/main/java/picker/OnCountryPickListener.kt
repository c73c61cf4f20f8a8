package picker

import com.norbelia.total.country.Country

/** The country chosen in CountryPickerFragment. */
interface OnCountryPickListener {
    fun onPick(country: Country)
}
