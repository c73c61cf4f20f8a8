/*
 * Small Compose pieces for the withdraw page: a label-and-value row, a method row built on it, a
 * dialog that collects an account and holder name, and a sign-in prompt. They show what they are
 * given and report taps or entered text to callbacks. Only the dialog keeps state, in its two text
 * fields.
 */
package app.integral.withdraw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.bean.WithDrawMethod

/** One row: label on the left, value on the right. */
@Composable
fun SettingsItem(label: String, value: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the value, which pushes the value to
        // the right edge.
        Text(label, Modifier.weight(1f))
        Text(value, color = Color.Gray)
    }
}

/** The withdraw method with its amount range. */
@Composable
fun WithDrawMethodItem(method: WithDrawMethod) {
    // The format string receives name, min amount and max amount in that order. The empty click
    // lambda makes the row take taps that do nothing.
    SettingsItem(
        label = stringResource(R.string.withdraw_method),
        value = String.format(stringResource(R.string.withdraw_method_value), method.name, method.min_amount, method.max_amount),
        onClick = {}
    )
}

/** Asks for the payout account and the account holder's name. */
@Composable
fun AccountInputDialog(onBind: (String, String) -> Unit) {
    // Both fields live only while the dialog is in composition, so showing it again starts them
    // empty.
    var account by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    // An empty onDismissRequest ignores back presses and outside taps. The dialog stays until the
    // caller stops composing it.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.withdraw_bind_title)) },
        text = {
            Column {
                OutlinedTextField(account, { account = it }, label = { Text(stringResource(R.string.withdraw_bind_account)) })
                OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.withdraw_bind_name)) })
            }
        },
        confirmButton = {
            TextButton(onClick = { onBind(account.trim(), name.trim()) }, enabled = account.isNotBlank() && name.isNotBlank()) {
                // Confirm is enabled only when both fields hold non-blank text. onBind receives
                // them trimmed, so " abc " arrives as "abc".
                Text(stringResource(R.string.withdraw_bind))
            }
        }
    )
}

/** Shown to signed-out users instead of the form. */
@Composable
fun LoginPrompt(onLogin: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.withdraw_login_tip))
        // The login button only calls onLogin and keeps no state of its own.
        Button(onClick = onLogin, Modifier.padding(top = 12.dp)) { Text(stringResource(R.string.login)) }
    }
}
