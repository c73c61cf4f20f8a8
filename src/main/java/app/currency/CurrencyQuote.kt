package app.currency

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.viewmodel.AGCurrencyViewModel
import kotlin.math.roundToLong

/** Converts an amount between two currencies at the server's rates (units per US dollar), to 4 decimals. */
fun getQuote(activity: FragmentActivity, from: String, to: String, amount: Double, onResult: (Double) -> Unit) {
    val rates = ViewModelProvider(activity)[AGCurrencyViewModel::class.java].data.associate { it.code to it.rate }
    val fromRate = rates[from] ?: return
    val toRate = rates[to] ?: return
    onResult((amount * toRate / fromRate * 10000).roundToLong() / 10000.0)
}

fun clearAmount(activity: FragmentActivity, onCleared: () -> Unit) {
    activity.currentFocus?.clearFocus()
    onCleared()
}
