/*
 * Draws a Material divider with its default thickness and colour, for use between list rows.
 */
package app.ui.compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

@Composable
fun AGDivider() {
    Divider()
}
