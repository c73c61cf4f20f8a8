package storage

import android.content.Context

/** Root folder of the app's downloads, logs and caches: app-specific external storage, else internal. */
object DownloadPathProvider {
    fun getDownloadPath(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}
