/*
 * Shows the current contents of Country.countries as a list dialog and passes the tapped Country
 * to the listener handed to newInstance(); if load() has not filled the list, the dialog has no
 * items.
 */
package com.norbelia.total.country

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import picker.OnCountryPickListener

/** Lists the loaded countries as "name +code"; a tap reports the country and closes. */
class CountryPickerFragment : DialogFragment() {
    /**
     * Set only by newInstance(); while it is null, a tap reports nothing.
     */
    private var listener: OnCountryPickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(Country.countries.map { "${it.name} +${it.code}" }.toTypedArray()) { _, i -> listener?.onPick(Country.countries[i]) }
            .create()

    companion object {
        fun newInstance(listener: OnCountryPickListener) = CountryPickerFragment().also { it.listener = listener }
    }
}
