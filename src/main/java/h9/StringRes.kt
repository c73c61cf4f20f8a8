package h9

import com.norbelia.screen.usage.R

/** The report's string resources. */
object StringRes {
    val hours = R.string.hours
    val minutes = R.string.minutes
    val seconds = R.string.seconds
    val days = R.string.days
    val usage_report_title = R.string.usage_report_title
    val report_divider = R.string.report_divider
    val app_name_label = R.string.app_name_label
    val package_name_label = R.string.package_name_label
    val usage_stats_title = R.string.usage_stats_title
    val today_usage_label = R.string.today_usage_label
    val week_usage_label = R.string.week_usage_label
    val total_usage_label = R.string.total_usage_label
    val days_count_prefix = R.string.days_count_prefix
    val daily_average_label = R.string.daily_average_label
    val period_label = R.string.period_label
    val period_value = R.string.period_value
    val date_label = R.string.date_label
    val report_footer = R.string.report_footer
}
