package stats

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PeriodLabels {
    /** Label of the period [ago] periods before the current one: its first day, month or year. */
    @JvmStatic
    fun label(period: Period, ago: Int): String = SimpleDateFormat(
        when (period) { Period.DAILY, Period.WEEKLY -> "MM-dd"; Period.MONTHLY -> "yyyy-MM"; Period.YEARLY -> "yyyy" },
        Locale.getDefault()
    ).format(Date(period.start(ago)))
}
