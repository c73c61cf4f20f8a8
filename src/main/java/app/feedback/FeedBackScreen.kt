/*
 * Builds a centered text view in code. A tap on it starts the feedback flow through AppNavigator
 * for the activity given at construction.
 */
package app.feedback

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.utils.AppNavigator

/** The feedback entry shown under the usage of each timespan. */
class FeedBackScreen(private val activity: Activity) {
    fun view(parent: ViewGroup): View = TextView(parent.context).apply {
        setText(R.string.feedback)
        gravity = Gravity.CENTER
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px on each side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { AppNavigator.sendFeedback(activity) }
    }
}
