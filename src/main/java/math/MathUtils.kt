package math

object MathUtils {
    fun roundToInt(value: Float): Int = Math.round(value)
}
