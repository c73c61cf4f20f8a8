package com.norbelia.total.image.gallery.entity

import android.net.Uri
import java.io.Serializable

/** One picture or video chosen in the gallery: its content uri, its file path (may be empty) and its kind. */
data class ScanEntity(val uriString: String, val path: String, val isVideo: Boolean) : Serializable {
    val uri: Uri get() = Uri.parse(uriString)
}
