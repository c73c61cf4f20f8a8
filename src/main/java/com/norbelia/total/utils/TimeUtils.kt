package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    enum class TimeRange(val pattern: String) { ALL_TIME("yyyy-MM-dd HH:mm:ss") }

    /** [millis] is a time in milliseconds as text. */
    fun format(millis: String, range: TimeRange): String =
        SimpleDateFormat(range.pattern, Locale.getDefault()).format(Date(millis.toLong()))
}
