/*
 * Builds a centred loading dialog in code: a spinner above a text line, with equal padding on
 * every side.
 */
package com.norbelia.total.view.loading

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norbelia.total.R

/**
 * A small dialog with a spinner and an optional text (view id R.id.r3).
 */
class LoadingDialog(context: Context) : Dialog(context) {

    /**
     * The builder keeps the text until build, and build makes a new dialog each call.
     */
    class Build(private val context: Context) {
        private var text: String? = null

        fun loadingText(text: String?) = apply { this.text = text }

        fun build() = LoadingDialog(context).apply {
            // 16 dp in pixels, e.g. density 2.0 gives 32 px.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(TextView(context).apply {
                    // The id lets the text view be found after build.
                    id = R.id.r3
                    // The label is needed because a bare text here would be the TextView's own
                    // property.
                    text = this@Build.text
                })
            })
        }
    }
}
