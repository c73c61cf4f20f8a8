/*
 * Provides an empty square gap for Compose layouts, sized by one Dp value that defaults to 1 dp.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AGSpacer(size: Dp = 1.dp) {
    Spacer(modifier = Modifier.size(size))
}
