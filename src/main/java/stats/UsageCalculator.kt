package stats

import android.content.Context
import com.norbelia.screen.usage.R
import database.UsageDatabase

class UsageCalculator(private val context: Context) {

    private fun <T> read(block: (UsageDatabase) -> T): T {
        val db = UsageDatabase.open(context)
        try { return block(db) } finally { db.close() }
    }

    /** Periods from the one holding the oldest stored event up to the current one; 0 without data. */
    fun countPeriods(period: Period): Int {
        val first = read { it.firstEvent() } ?: return 0
        var count = 1
        while (period.start(count - 1) > first) count++
        return count
    }

    /** Seconds used in each period from [oldest] periods ago up to the current one, oldest first. */
    fun getUsagePerPeriod(period: Period, oldest: Int): List<Int> = read { db ->
        (oldest downTo 0).map { (db.usage(period.start(it), period.start(it - 1)).values.sum() / 1000).toInt() }
    }

    /** Milliseconds per package in the current period, most used first. */
    fun getUsage(period: Period): List<Pair<String, Long>> = read { db ->
        db.usage(period.start(0), period.start(-1)).toList().sortedByDescending { it.second }
    }

    /** Milliseconds [packageName] was used on each day it was used, oldest first. */
    fun getDailyUsage(packageName: String): List<Long> = read { db ->
        (countPeriods(Period.DAILY) - 1 downTo 0).mapNotNull { db.usage(Period.DAILY.start(it), Period.DAILY.start(it - 1))[packageName] }
    }

    companion object {
        @JvmStatic
        fun format(context: Context, millis: Long): String =
            context.getString(R.string.usage_duration, millis / 3600000, millis / 60000 % 60)
    }
}
