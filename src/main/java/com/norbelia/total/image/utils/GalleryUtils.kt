package com.norbelia.total.image.utils

import android.content.Context
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.norbelia.total.image.gallery.entity.ScanEntity
import java.io.File

object GalleryUtils {

    /** Images or videos, at most [maxCount]; with [radio] one tap picks and returns. */
    fun createGalleryConfigs(context: Context, isVideo: Boolean, maxCount: Int, radio: Boolean = true): Bundle =
        bundleOf("video" to isVideo, "max" to maxCount, "radio" to radio)

    fun createMaterialGalleryConfig(context: Context, @StringRes titleRes: Int): Bundle =
        bundleOf("title" to context.getString(titleRes))

    /** The item's own file when readable, else a copy of its content in the cache; null if neither works. */
    fun getFileFromScanEntity(context: Context, entity: ScanEntity): File? {
        File(entity.path).takeIf { entity.path.isNotEmpty() && it.canRead() }?.let { return it }
        return runCatching {
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(entity.uri))
                ?: if (entity.isVideo) "mp4" else "jpg"
            val file = File(context.cacheDir, "gallery_${entity.uri.lastPathSegment}.$ext")
            context.contentResolver.openInputStream(entity.uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }.getOrNull()
    }
}
