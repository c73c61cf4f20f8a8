package com.norbelia.total.utils

/** Reports a set-up problem (a missing ad id and the like) to the log. */
object ErrorReporter {
    fun report(message: String) = LogUtils.logError(message)
}
