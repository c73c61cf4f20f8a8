package appearance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.tencent.mmkv.MMKV
import theme.ThemeType

private var colorTheme: MutableState<ThemeType>? = null

/** The theme chosen on the theme screen, as stored under CHANGE_THEME_ORDINAL. */
fun storedColorTheme(): ThemeType =
    ThemeType.entries.getOrElse(MMKV.defaultMMKV().getInt("CHANGE_THEME_ORDINAL", 0)) { ThemeType.FIT_SYSTEM }

/** The running program's theme: read from storage on first use, then changed by the theme screen. */
fun currentColorTheme(): MutableState<ThemeType> = colorTheme ?: mutableStateOf(storedColorTheme()).also { colorTheme = it }
