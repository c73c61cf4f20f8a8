/*
 * Converts between dp and pixels using the display density, and reports the screen size in pixels.
 * dpToPx uses the application held by AppHolder, while the other conversions take a Context. The
 * extension functions chain from getDisplayMetrics to getDensity to toPxFloat. Height and width
 * use the current window metrics on Android R and later, and the real display metrics on earlier
 * versions.
 */
package com.norbelia.total.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import app.startup.AppHolder

object ScreenUtils {

    fun dpToPx(dp: Int): Int {
        return toPxInt(AppHolder.application, dp)
    }

    fun toPxInt(context: Context, dp: Int): Int {
        return context.toPxFloat(dp).toInt()
    }

    fun Context.toPxFloat(dp: Int): Float {
        // Adding 0.5 makes the later Int truncation round to nearest: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so the result is 28.
        return dp * getDensity() + 0.5f
    }

    fun Context.getDensity(): Float {
        return getDisplayMetrics().density
    }

    fun Context.getDisplayMetrics(): DisplayMetrics {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return DisplayMetrics().apply {
            wm.defaultDisplay.getMetrics(this)
        }
    }

    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later this is the bounds of the current window, while before R
            // getRealMetrics reports the full display.
            wm.currentWindowMetrics.bounds.height()
        } else {
            DisplayMetrics().apply {
                wm.defaultDisplay.getRealMetrics(this)
            }.heightPixels
        }
    }

    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.width()
        } else {
            DisplayMetrics().apply {
                wm.defaultDisplay.getRealMetrics(this)
            }.widthPixels
        }

    }


    fun pxToDp(context: Context, px: Int): Int {
        // Uses the same rounding as toPxFloat: 100 px at density 3 gives 33.33 + 0.5 = 33.83,
        // which truncates to 33.
        return (px / context.getDensity() + 0.5f).toInt()
    }
}
