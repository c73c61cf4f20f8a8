package ui

import androidx.compose.ui.graphics.Color

/** Colours of the points-for-VIP page: white page, dark text, gold for what the points can buy. */
val primaryColor = Color.White
val secondaryColor = Color(0xFF333333)
val accentColor = Color(0xFFE6A23C)
val affordableColor = Color(0xFFE6A23C)
val unaffordableColor = Color(0xFFBDBDBD)
