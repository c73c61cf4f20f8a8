package app.time

fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // Try converting normally
    val direct = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    if (direct > 0) {
        return value * direct.toDouble()
    }

    // Target unit is coarser than the source unit: divide by the reverse factor
    return value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit()).toDouble()
}

fun convertLong(
    duration: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Long {
    return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
}

fun convertLongWithUnits(
    duration: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Long = targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
