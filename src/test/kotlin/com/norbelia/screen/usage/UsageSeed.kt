package com.norbelia.screen.usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

/** Usage events for tests, seeded in a time zone where it is now about noon, so "today" has room on both sides. */
object UsageSeed {
    const val HOUR = 3_600_000L
    private val original = TimeZone.getDefault()
    val now get() = System.currentTimeMillis()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    fun setUp() {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(12 - utcHour)))
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.applicationInfo.uid, context.packageName, AppOpsManager.MODE_ALLOWED)
        listOf("org.a" to "App A", "org.b" to "App B", "org.c" to "App C").forEach { (pkg, label) ->
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
    }

    fun tearDown() = TimeZone.setDefault(original)

    /** [pkg] in the foreground from [start] for [millis]. */
    fun use(pkg: String, start: Long, millis: Long) {
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        usage.addEvent(pkg, start, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(pkg, start + millis, UsageEvents.Event.ACTIVITY_PAUSED)
    }

    /** Today: App A 1 h, App B 30 min, App C 15 min. */
    fun seedToday() {
        use("org.a", now - 3 * HOUR, HOUR)
        use("org.b", now - 2 * HOUR, HOUR / 2)
        use("org.c", now - HOUR, HOUR / 4)
    }
}
