/*
 * Holds the typed text in its own state and forwards each edit, so the caller receives the text
 * but cannot set or clear it.
 */
package app.ui.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A one-line search box that reports every change of its text. */
@Composable
fun SearchField(onQueryChange: (String) -> Unit) {
    // remember keeps the text only while this field stays in the composition. Leaving it, or an
    // activity recreation, starts it empty again.
    var query by remember { mutableStateOf("") }
    OutlinedTextField(
        value = query,
        onValueChange = {
            query = it
            onQueryChange(it)
        },
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) }
    )
}
