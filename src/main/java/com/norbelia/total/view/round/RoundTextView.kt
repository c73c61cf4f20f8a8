/*
 * Gives a text view a rounded background through a delegate that owns one GradientDrawable with an
 * 8 dp corner radius. Each colour or stroke change reapplies the drawable.
 */
package com.norbelia.total.view.round

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose background is a rounded rectangle drawn by its delegate.
 */
class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    val delegate = RoundViewDelegate(this)
}

class RoundViewDelegate(private val view: View) {
    /**
     * The radius is converted to pixels once, so a later density change does not resize it.
     */
    private val drawable = GradientDrawable().apply { cornerRadius = 8 * view.resources.displayMetrics.density }
    /**
     * Colour 0 is transparent, so a stroke set before a colour draws nothing visible.
     */
    private var strokeColor = 0

    var strokeWidth = 0
        set(value) {
            field = value
            update()
        }

    fun setBackgroundColor(color: Int) {
        drawable.setColor(color)
        update()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        update()
    }

    /**
     * Each call sets the stored width and colour together, so either setter keeps the other's
     * value.
     */
    private fun update() {
        drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }
}
