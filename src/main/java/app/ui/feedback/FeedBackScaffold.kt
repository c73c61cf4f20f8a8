/*
 * Nests a Material theme and a Material 3 theme built from the same primary colour and the same
 * light or dark choice, so components from either library match. It reads currentColorTheme's
 * state, so changing that state recomposes this content.
 */
package app.ui.feedback

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import appearance.currentColorTheme
import theme.ThemeType

/** The app's Material and Material 3 theme, in the colours of the current colour theme. */
@Composable
fun FeedBackScaffold(content: @Composable () -> Unit) {
    val theme = currentColorTheme().value
    // FIT_SYSTEM follows the device's dark setting; every other theme uses its own isDark.
    val dark = if (theme == ThemeType.FIT_SYSTEM) isSystemInDarkTheme() else theme.isDark
    val primary = Color(theme.color)
    // A primary brighter than 0.5 luminance, such as white at 1.0, gets black text on it; a darker
    // primary gets white.
    val onPrimary = if (primary.luminance() > 0.5f) Color.Black else Color.White
    androidx.compose.material.MaterialTheme(
        colors = if (dark) darkColors(primary = primary, onPrimary = onPrimary, secondary = primary)
        else lightColors(primary = primary, onPrimary = onPrimary, secondary = primary)
    ) {
        androidx.compose.material3.MaterialTheme(
            colorScheme = if (dark) darkColorScheme(primary = primary, onPrimary = onPrimary)
            else lightColorScheme(primary = primary, onPrimary = onPrimary),
            content = content
        )
    }
}
