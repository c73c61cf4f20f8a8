/*
 * Pairs a ThemeType with the string resource used to show its name.
 */
package com.norbelia.total.bean

import androidx.annotation.StringRes
import theme.ThemeType

data class ThemeModel(val colorTheme: ThemeType, @StringRes val name: Int)
