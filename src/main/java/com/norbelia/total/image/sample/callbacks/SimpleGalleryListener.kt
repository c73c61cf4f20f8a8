package com.norbelia.total.image.sample.callbacks

import android.app.Activity
import com.norbelia.total.image.gallery.entity.ScanEntity

/** Hands the chosen items to [onResources] unless the activity is already going away. */
class SimpleGalleryListener(private val activity: Activity, private val onResources: (List<ScanEntity>) -> Unit) {
    fun onGalleryResources(entities: List<ScanEntity>) {
        if (!activity.isFinishing) onResources(entities)
    }
}
