/*
 * Shows one app's usage details in a Compose screen and, when the user shares, turns the screen's
 * current state into a plain-text report. onCreate reads the package and display name from the
 * intent and passes them to UsageDetailScreen. The share callback takes the day count from
 * dailyUsage, derives a daily average, and formats each millisecond total through formatDuration.
 * The finished text goes to ShareUtils.
 */
package com.norbelia.screen.usage.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.norbelia.screen.usage.R
import com.norbelia.total.utils.ShareUtils
import i9.UsageDetailScreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sa.ShareFooter

class AppUsageDetailActivity : UsageBaseActivity() {

    companion object

    /**
     * Converts milliseconds into whole hours, minutes and seconds, joined by spaces. For example,
     * 3,725,000 ms is 3,725 s, which gives 1 hour and 2 minutes; the 5 seconds are left out
     * because hours are non-zero. Durations under 1,000 ms, and negative ones, leave every part
     * out, so the result falls back to "0" plus the seconds label.
     */
    private fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // A count of one uses the unit without its trailing plural letter
        val parts = mutableListOf<String>()
        if (hours > 0) parts.add("$hours ${getString(R.string.hours).let { if (hours == 1L) it.dropLast(1) else it }}")
        if (minutes > 0) parts.add("$minutes ${getString(R.string.minutes).let { if (minutes == 1L) it.dropLast(1) else it }}")
        // Seconds appear only when there are no hours. For example, 61,000 ms yields the minute
        // and second parts, but 3,601,000 ms yields the hour part alone.
        if (remainingSeconds > 0 && hours == 0L) parts.add("$remainingSeconds ${getString(R.string.seconds).let { if (remainingSeconds == 1L) it.dropLast(1) else it }}")

        return if (parts.isEmpty()) "0 ${getString(R.string.seconds)}" else parts.joinToString(" ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there is no package_name extra, onCreate returns before setContent, so no screen is
        // composed.
        val packageName = intent.getStringExtra("package_name") ?: return
        // The package name stands in as the title when no app_name extra is given.
        val appName = intent.getStringExtra("app_name") ?: packageName

        setContent {
            MaterialTheme {
                UsageDetailScreen(
                    packageName = packageName,
                    title = appName,
                    onBack = { finish() },
                    onShare = { uiState ->
                        val totalDays = uiState.dailyUsage.size
                        val avgDaily = if (totalDays > 0) {
                            // Integer division truncates. For example, 10,000 ms over 3 days gives
                            // 3,333 ms.
                            uiState.totalUsage / totalDays
                        } else {
                            // With no daily entries, the average is zero, which also avoids
                            // dividing by zero.
                            0L
                        }

                        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                        val shareText = buildString {
                            appendLine(getString(R.string.usage_report_title))
                            appendLine(getString(R.string.report_divider))
                            appendLine("${getString(R.string.app_name_label)}: $appName")
                            appendLine("${getString(R.string.package_name_label)}: $packageName")
                            appendLine(getString(R.string.report_divider))
                            appendLine()
                            appendLine("📊 ${getString(R.string.usage_stats_title)}")
                            appendLine("${getString(R.string.today_usage_label)}: ${formatDuration(uiState.todayUsage)}")
                            appendLine("${getString(R.string.week_usage_label)}: ${formatDuration(uiState.weekUsage)}")
                            appendLine("${getString(R.string.total_usage_label)}: ${formatDuration(uiState.totalUsage)}")
                            appendLine("${getString(R.string.days_count_prefix)} $totalDays ${getString(R.string.days)}")
                            appendLine("${getString(R.string.daily_average_label)}: ${formatDuration(avgDaily)}")
                            appendLine()
                            appendLine("📅 ${getString(R.string.period_label)}: ${getString(R.string.period_value)}")
                            appendLine("📆 ${getString(R.string.date_label)}: $currentDate")
                            appendLine()
                            appendLine(getString(R.string.report_divider))
                            appendLine(getString(R.string.report_footer))
                            // The footer is added with append, not appendLine, so the text ends
                            // without a trailing line break.
                            append(ShareFooter.text())
                        }

                        ShareUtils.shareText(this@AppUsageDetailActivity, shareText)
                    }
                )
            }
        }
    }
}
