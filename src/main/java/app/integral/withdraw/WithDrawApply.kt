/*
 * A composable card that lets the user choose a withdrawal amount for one method and spend
 * integral to pay for it. It reads the balance from integralInfo and compares it with what
 * WithDrawCalculator charges for the method's minimum amount. If the balance is short, it shows a
 * notice and a link; otherwise it shows an amount form. The form's text lives in one remembered
 * state: the max link, the field's change handler and the button all read or write it. Pressing
 * Withdraw calls PaymentHelper.pay with the cost and amount, and passes a callback that forwards
 * the amount to withDrawClick.
 */
package app.integral.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calc.WithDrawCalculator
import unnamed.CardModify
import unnamed.ClickableText
import app.ui.compose.TextComposables
import app.ui.spacing.VerticalSpacer
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.utils.IntentNavigator
import payment.PaymentHelper

@Composable
fun WithDrawApply(
    account: WithDrawAccount,
    aliPayMethod: WithDrawMethod,
    activity: AGBaseActivity,
    integralInfo: MutableState<Long>,
    withDrawClick: (Float) -> Unit
) {
    // Reading integralInfo.value during composition subscribes this composable to it, so a new
    // balance recomposes the card and refreshes every figure derived from value below.
    val value = integralInfo.value
    val minAmount = aliPayMethod.min_amount
    val maxAmount = aliPayMethod.max_amount
    // This is the integral cost of the smallest allowed amount. It decides between the shortfall
    // notice and the amount form.
    val requiredIntegral = WithDrawCalculator.calculate(aliPayMethod, minAmount)
    val context = androidx.compose.ui.platform.LocalContext.current
    // remember has no keys, so the starting text is built once from the first minAmount. A later
    // change to aliPayMethod keeps the old text. The selection range places the cursor after the
    // last digit.
    val inputText = remember {
        mutableStateOf(
            TextFieldValue(
                text = minAmount.toString(),
                selection = TextRange(minAmount.toString().length)
            )
        )
    }
    CardModify(
        content = {
            TextComposables.titleRes(
                R.string.g7,
                TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                Modifier.padding(vertical = 8.dp)
            )
            VerticalSpacer(10)

            Row(modifier = Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                TextComposables.text(stringResource(R.string.x2), TextStyle(fontSize = 14.sp))
                TextComposables.text(value.toString(), TextStyle(fontSize = 14.sp))
            }
            VerticalSpacer(10)
            if (value < requiredIntegral) {
                // String.format uses the default locale, so the number in the shortfall message
                // follows the device's formatting.
                val format = String.format(
                    stringResource(R.string.m3),
                    requiredIntegral
                )
                TextComposables.text(format, TextStyle(fontSize = 14.sp), modifier = Modifier.padding(vertical = 8.dp))
                ClickableText.show(stringResource(R.string.j2)) {
                    IntentNavigator.openIntegral(context)
                }
            } else {
                // This branch is reached only when value is at least requiredIntegral. A zero
                // balance therefore draws nothing here, which can only happen when
                // requiredIntegral is zero or below.
                if (value > 0) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        // Largest amount the integral allows, capped by the method's maximum
                        val format = String.format(
                            stringResource(R.string.k7),
                            (value / 1000).toInt().coerceAtMost(maxAmount).toString()
                        )
                        TextComposables.text(format, TextStyle(fontSize = 14.sp), modifier = Modifier.padding(vertical = 8.dp))
                        // The click fills the field with the same capped maximum shown on the
                        // left. For example, with value 120_000 and maxAmount 50, 120 is capped to
                        // 50, so the text becomes "50" with the cursor at the end.
                        TextComposables.clickableText(
                            String.format(
                                stringResource(R.string.h7),
                                minAmount
                            ), TextStyle(fontSize = 14.sp), onClick = {
                                val maxAmountStr = (value / 1000).toInt().coerceAtMost(maxAmount).toString()
                                inputText.value = TextFieldValue(
                                    text = maxAmountStr,
                                    selection = TextRange(maxAmountStr.length)
                                )
                            }, modifier = Modifier.padding(vertical = 8.dp)
                        )
                    }
                    VerticalSpacer(10)
                    OutlinedTextField(
                        inputText.value, onValueChange = { newValue ->
                            val amount = newValue.text.toIntOrNull()
                            if (amount == null) {
                                // toIntOrNull returns null for empty text, for a lone minus sign
                                // and for digits too large for Int. So pasting "99999999999"
                                // clears the field instead of clamping it.
                                inputText.value = TextFieldValue("", TextRange(0))
                            } else {
                                // Every keystroke is clamped at once to the smaller of maxAmount
                                // and value / 1000. With value 25_999 and maxAmount 50, the top is
                                // 25, so typing 40 shows 25. The minimum is not forced while typing,
                                // so an amount can be typed digit by digit; the server checks it.
                                val clampedAmount = amount.coerceAtMost(maxAmount.coerceAtMost((value / 1000).toInt()))
                                // Rebuilding the value moves the cursor to the end and drops
                                // leading zeros. Typing "007" shows "7".
                                inputText.value = TextFieldValue(clampedAmount.toString(), TextRange(clampedAmount.toString().length))
                            }
                        }, modifier = Modifier.fillMaxWidth(), label = {
                            Text("Amount")
                        }, keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        )
                    )
                    VerticalSpacer(5)
                    // Empty text parses to null, so the cost line shows the calculator's result
                    // for 0.
                    val amount = inputText.value.text.toFloatOrNull()
                    val integralCost = WithDrawCalculator.calculate(aliPayMethod, amount ?: 0f)
                    val format = String.format(stringResource(R.string.t), integralCost)
                    TextComposables.text(format, textStyle = TextStyle(fontSize = 14.sp), modifier = Modifier.padding(vertical = 8.dp))
                    Spacer(Modifier.height(16.dp))
                    // amountVal is fixed at each composition, and the click handler uses that
                    // value. A cleared field gives 0f, which disables the button.
                    val amountVal = inputText.value.text.toFloatOrNull() ?: 0f
                    // The cost is computed again inside the handler from the same captured amount,
                    // so the payment matches the cost line as last composed.
                    Button(onClick = {
                        val integralCost = WithDrawCalculator.calculate(aliPayMethod, amountVal)
                        PaymentHelper.pay(context, integralCost, amountVal) { withDrawClick(amountVal) }
                    }, modifier = Modifier.fillMaxWidth(), enabled = amountVal > 0f) {
                        Text("Withdraw")
                    }
                }
            }
        }
    )
}
