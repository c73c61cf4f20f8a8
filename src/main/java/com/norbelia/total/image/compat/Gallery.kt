package com.norbelia.total.image.compat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher

/** Opens the gallery screen with both configs as its extras; the answer comes back through the launcher. */
class Gallery {
    companion object {
        fun startGallery(activity: Activity, galleryConfigs: Bundle, materialConfig: Bundle, clazz: Class<*>, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, clazz).putExtras(galleryConfigs).putExtras(materialConfig))
        }
    }
}
