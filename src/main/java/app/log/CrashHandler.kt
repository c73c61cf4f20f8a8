package app.log

import android.app.Application
import com.norbelia.total.utils.AssetFileReader
import java.io.File

/** Writes an uncaught exception to the crash folder, then hands it to the previous handler. */
class CrashHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        runCatching {
            val dir = File(AssetFileReader.getCrashPath(application)).apply { mkdirs() }
            File(dir, "crash_${System.currentTimeMillis()}.txt").writeText(e.stackTraceToString())
        }
        previous?.uncaughtException(t, e)
    }
}
