/*
 * Takes its width from the parent's measure spec but ignores the height spec and is exactly the
 * status bar's height. This lets it stand in for the status bar above content.
 */
package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.norbelia.total.utils.StatusBarUtils

/** An empty view as tall as the status bar. */
class StatusBarHeightView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), StatusBarUtils.getStatusBarHeight(context))
    }
}
