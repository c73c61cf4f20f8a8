/*
 * Passes the gallery screen's picked list to the listener; any other outcome ends the callback
 * without a call.
 */
package com.norbelia.total.image.compat.extensions.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.material.activity.MaterialGalleryActivity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener

/** Reads the gallery screen's answer: the chosen items, in the order they were chosen. */
class GalleryResultCallback(private val listener: SimpleGalleryListener) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val entities = result.data?.getSerializableExtra(MaterialGalleryActivity.RESULT) as? ArrayList<ScanEntity> ?: return
        listener.onGalleryResources(entities)
    }
}
