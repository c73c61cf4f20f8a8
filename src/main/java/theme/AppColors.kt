package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's one colour set for Compose. */
object AppColors {
    @Composable
    fun primary(): Color = MaterialTheme.colors.primary

    @Composable
    fun checkmarkColor(): Color = MaterialTheme.colors.onPrimary

    @Composable
    fun title(): Color = MaterialTheme.colors.onBackground

    @Composable
    fun wechatTextColor(): Color = Color(0xFF07C160)

    @Composable
    fun IconTint(): Color = MaterialTheme.colors.onSurface

    @Composable
    fun topBarColor(): Color = MaterialTheme.colors.surface

    @Composable
    fun appBarColor(): Color = MaterialTheme.colors.surface

    @Composable
    fun textColor(): Color = MaterialTheme.colors.onSurface

    @Composable
    fun titleText(): Color = MaterialTheme.colors.onSurface

    @Composable
    fun backgroundColor(): Color = MaterialTheme.colors.background
}
