/*
 * Shows a two-row list dialog and runs the callback for the tapped row.
 */
package com.norbelia.total.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.norbelia.total.R

/**
 * Asks whether to pick images or a video.
 */
object MediaPickDialog {
    /**
     * The callbacks come video first, but the list shows image first: row 0 runs onImage, any
     * other row onVideo.
     */
    fun show(context: Context, onVideo: () -> Unit, onImage: () -> Unit) {
        AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(R.string.media_pick_image), context.getString(R.string.media_pick_video))) { _, which ->
                if (which == 0) onImage() else onVideo()
            }
            .show()
    }
}
