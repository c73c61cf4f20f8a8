/*
 * Shows a title row above caller content. The end of the row holds either a spinner or a refresh
 * button, depending on refreshState, which the caller owns and must set back to false for the
 * button to return.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A titled section whose refresh button shows progress while refreshState is true. */
@Composable
fun AGRefresh(title: String, refreshState: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the control leaves and pushes the control
            // to the end.
            Text(text = title, modifier = Modifier.weight(1f))
            // While refreshing, the button is removed rather than disabled, so onClick cannot fire
            // again until refreshState is false.
            if (refreshState) CircularProgressIndicator(modifier = Modifier.size(24.dp))
            else IconButton(onClick = onClick) { Icon(Icons.Filled.Refresh, contentDescription = title) }
        }
        content()
    }
}
