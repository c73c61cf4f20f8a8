/*
 * Fills the space its parent allows and centres a single line of text from the empty_state string
 * resource.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

/** Shown in place of a list that has nothing yet. */
@Composable
fun EmptyState() {
    // With fillMaxSize the text is centred in the whole area the list would use, not just in the
    // space the text needs.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.empty_state))
    }
}
