/*
 * Renders a currency conversion screen that works only when the view model's list holds at least
 * two currencies. Two dropdowns pick the source and target currency, and a number field takes the
 * amount. A change to either selection or to the amount calls getQuote with the current pair and
 * the amount parsed to a Double, and its callback writes the result into quoteValue. The result
 * row appears only while that value is positive. DropdownSelector writes the chosen item into the
 * caller's MutableState before its callback runs, so each callback can read the other side's
 * current selection.
 */
package app.currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.ui.compose.AGBack
import app.ui.compose.AGDivider
import app.ui.compose.EmptyState
import com.norbelia.total.R
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.viewmodel.AGCurrencyViewModel

@Composable
fun CurrencyScreen(viewModel: AGCurrencyViewModel) {
    val context = LocalContext.current
    // The cast requires the screen to be hosted in a FragmentActivity, because getQuote and
    // clearAmount both take that activity.
    val activity = context as FragmentActivity

    val currencies = viewModel.data

    AGBack(title = stringResource(R.string.o1), content = {
        // Entries 0 and 1 seed the two selectors, so the list must hold at least two currencies.
        // With fewer, the empty state shows instead.
        if (currencies.isNotEmpty() && currencies.size >= 2) {
            // remember has no keys, so both selections are seeded once, from entries 0 and 1. They
            // keep their values across recompositions even if the view model's list changes later.
            val selectedFromCurrency = remember { mutableStateOf(currencies[0]) }
            val selectedToCurrency = remember { mutableStateOf(currencies[1]) }
            var amount by remember { mutableStateOf("") }
            // A value of 0.0 means no quote is shown. This is both the starting state and the
            // value the clear button restores.
            var quoteValue by remember { mutableStateOf(0.0) }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // The header reads createdAt from the source currency, so it changes whenever the
                // source selection changes.
                Text(text = stringResource(R.string.p1, selectedFromCurrency.value.createdAt))
                Spacer(modifier = Modifier.height(16.dp))
                AGDivider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // 选择源货币
                    DropdownSelector(
                        stringResource(R.string.h2),
                        currencies,
                        selectedFromCurrency
                    ) { currency ->
                        getQuote(
                            activity,
                            currency.code,
                            selectedToCurrency.value.code,
                            amount.toDoubleOrNull() ?: 0.0
                        ) { result ->
                            quoteValue = result
                        }
                    }

                    // 选择目标货币
                    DropdownSelector(
                        stringResource(R.string.o6),
                        currencies,
                        selectedToCurrency
                    ) { currency ->
                        getQuote(
                            activity,
                            selectedFromCurrency.value.code,
                            currency.code,
                            amount.toDoubleOrNull() ?: 0.0
                        ) { result ->
                            quoteValue = result
                        }
                    }
                }

                // In the amount field, onValueChange stores the raw text and requests a quote on
                // every edit. It parses `it`, the new text, so the request matches what was just
                // typed.
                Spacer(modifier = Modifier.height(16.dp))

                // 输入金额
                OutlinedTextField(
                    value = amount,
                    onValueChange = {
                        amount = it
                        getQuote(
                            activity,
                            selectedFromCurrency.value.code,
                            selectedToCurrency.value.code,
                            it.toDoubleOrNull() ?: 0.0
                        ) { result ->
                            quoteValue = result
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )

                // 显示汇率结果
                Spacer(Modifier.height(16.dp))
                // The row is shown only for a strictly positive quote. A result of zero or below
                // hides it, as does a parse failure that leads getQuote to return 0.0.
                if (quoteValue > 0) {
                    Spacer(Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = stringResource(R.string.M4) + ": $quoteValue")
                        TextButton(
                            onClick = {
                                clearAmount(activity) {
                                    // Only the quote is reset here. The typed amount and both
                                    // selections stay as they are, so the next edit or selection
                                    // requests a fresh quote.
                                    quoteValue = 0.0
                                }
                            }
                        ) { Text(text = stringResource(R.string.currency_clear)) }

                    }
                    Spacer(Modifier.height(16.dp))
                }
            }

        } else {
            // Shown whenever the list has fewer than two entries, since the selectors need two
            // seeds.
            EmptyState()
        }
    })
}

/**
 * Shows a button labelled "label:name(code)" for the current selection. Tapping it opens a menu
 * that lists every item of the list as "code name". Choosing an item writes it into selected,
 * calls onItemChange with it, and then closes the menu.
 */
@Composable
fun DropdownSelector(
    label: String,
    list: List<CurrencyName>,
    selected: MutableState<CurrencyName>,
    onItemChange: (CurrencyName) -> Unit
) {
    // The expanded flag is local to each selector, so opening one menu leaves the other closed.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        TextButton(
            onClick = { expanded = true }
        ) {
            Text(text = "${label}:${selected.value.name}(${selected.value.code})")
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Items are listed in list order with no filtering. Duplicate entries appear twice,
            // and the currently selected item is listed too.
            list.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selected.value = item
                        onItemChange(item)
                        expanded = false
                    },
                ) { Text(text = "${item.code} ${item.name}") }
            }
        }
    }
}
