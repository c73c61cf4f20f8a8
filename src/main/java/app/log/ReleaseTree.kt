/*
 * A Timber tree for release builds that drops verbose, debug and info messages and prints the rest
 * to logcat, using the tag "app" when none is given.
 */
package app.log

import android.util.Log
import timber.log.Timber

/** Release logging: warnings and errors only. */
class ReleaseTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "app", message)
    }
}
