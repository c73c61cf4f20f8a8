/*
 * Maps duration unit tokens to DurationUnit values and throws IllegalArgumentException for any
 * token it does not recognize.
 */
package app.time

/**
 * In the time part 'M' means minutes. Outside it only 'D' is accepted, so 'M' with isTime false
 * throws instead of being read as months.
 */
fun parseIsoUnit(unitChar: Char, isTime: Boolean): DurationUnit {
    if (isTime) {
        return when (unitChar) {
            'H' -> DurationUnit.HOURS
            'M' -> DurationUnit.MINUTES
            'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
        }
    }
    return when (unitChar) {
        'D' -> DurationUnit.DAYS
        else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
    }
}

/**
 * Matching is exact and case-sensitive: "ms" is milliseconds and "m" is minutes, while "MS" or
 * "sec" throw.
 */
fun parseUnitShortName(shortName: String): DurationUnit {
    return when (shortName) {
        "ns" -> DurationUnit.NANOSECONDS
        "us" -> DurationUnit.MICROSECONDS
        "ms" -> DurationUnit.MILLISECONDS
        "s" -> DurationUnit.SECONDS
        "m" -> DurationUnit.MINUTES
        "h" -> DurationUnit.HOURS
        "d" -> DurationUnit.DAYS
        else -> throw IllegalArgumentException("Unknown duration unit short name: $shortName")
    }
}
