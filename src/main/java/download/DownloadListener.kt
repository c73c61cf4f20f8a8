package download

import java.io.File

/** A file download's progress (0..1 of total bytes), end and failure, reported on the main thread. */
interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Float, total: Long)

    /** Returns true when the listener installed the file itself. */
    fun onCompleted(file: File): Boolean
    fun onError(throwable: Throwable)
}
