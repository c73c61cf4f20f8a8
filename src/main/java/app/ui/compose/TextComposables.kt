/*
 * Thin wrappers over Material 3 Text. Each one fixes how the string is obtained or coloured and
 * passes the caller's style and modifier through.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** Text in the few styles the points screens use. */
object TextComposables {
    @Composable
    fun titleRes(res: Int, textStyle: TextStyle, modifier: Modifier = Modifier) = Text(stringResource(res), modifier, style = textStyle)

    @Composable
    fun text(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) = Text(text, modifier, style = textStyle)

    /**
     * The click is chained onto the caller's modifier, and the fixed blue overrides any colour set
     * in textStyle.
     */
    @Composable
    fun clickableText(text: String, textStyle: TextStyle, onClick: () -> Unit, modifier: Modifier = Modifier) =
        Text(text, modifier.clickable(onClick = onClick), color = Color(0xFF1E88E5), style = textStyle)

    /**
     * Caption takes no modifier or style. It is gray bodySmall text from the current theme.
     */
    @Composable
    fun Caption(text: String) = Text(text, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
}
