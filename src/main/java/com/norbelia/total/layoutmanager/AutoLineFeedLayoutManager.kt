/*
 * A RecyclerView layout manager that places every item on each layout pass, with no recycling or
 * scrolling of its own.
 */
package com.norbelia.total.layoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right and starts a new line when the next one does not fit.
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun isAutoMeasureEnabled() = true

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each pass starts from scrap, so every position is added again.
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // Wraps only when the item overflows and the line already holds one, so an item wider
            // than the row stays alone on its line. With width 500, no padding, x 400 and w 200,
            // 600 > 500, so the item moves to x 0.
            if (x + w > width - paddingRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
