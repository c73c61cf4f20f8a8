/*
 * Small UI value types: the bar and status-bar styles a screen can report, an about-screen entry
 * with its click action and alpha, a language choice that can be selected, and a marker class
 * posted when the language changes.
 */
package com.norbelia.total.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.Locale

enum class ActionBarAndStatusBar { FullScreen, NoActionBar, WhiteActionBar, ActionMainBar, AppWhiteNoActionBar, AGAppBar, None }

data class AGAboutBean(@StringRes val title: Int, @DrawableRes val imageResId: Int, val action: () -> Unit, val alpha: Float = 1f)

/**
 * isSelect is a var so the chosen language can be marked in place.
 */
data class AGUILang(val langIsoCode: String, val name: String, val locale: Locale, var isSelect: Boolean = false)

object EventbusParam {
    class LanguageChanged
}
