package database

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

/** The usage Android stores: foreground and background events from UsageStatsManager. */
class UsageDatabase private constructor(context: Context) {
    private val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    /** Milliseconds each package spent in the foreground between [begin] and [end]. */
    fun usage(begin: Long, end: Long): Map<String, Long> {
        val now = System.currentTimeMillis()
        val events = manager.queryEvents(begin, minOf(end, now))
        val event = UsageEvents.Event()
        val since = HashMap<String, Long>()
        val total = HashMap<String, Long>()
        while (events.getNextEvent(event)) {
            val pkg = event.packageName
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> since.putIfAbsent(pkg, event.timeStamp)
                // A first event going to the background means the app was already in front at begin.
                UsageEvents.Event.ACTIVITY_PAUSED -> (since.remove(pkg) ?: begin.takeIf { pkg !in total })
                    ?.let { total[pkg] = (total[pkg] ?: 0L) + event.timeStamp - it }
            }
        }
        since.forEach { (pkg, start) -> total[pkg] = (total[pkg] ?: 0L) + minOf(end, now) - start }
        return total
    }

    /** Time of the oldest stored event, or null when nothing is stored. */
    fun firstEvent(): Long? {
        val events = manager.queryEvents(0, System.currentTimeMillis())
        val event = UsageEvents.Event()
        return if (events.getNextEvent(event)) event.timeStamp else null
    }

    fun close() {}

    companion object {
        @JvmStatic
        fun open(context: Context) = UsageDatabase(context)
    }
}
