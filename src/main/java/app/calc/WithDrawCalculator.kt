package app.calc

import com.norbelia.total.bean.WithDrawMethod
import kotlin.math.ceil

/**
 * Points a withdrawal costs: 1000 points a yuan, plus the method's fee (percent), rounded up.
 */
object WithDrawCalculator {
    fun calculate(method: WithDrawMethod, amount: Int): Long = calculate(method, amount.toFloat())

    fun calculate(method: WithDrawMethod, amount: Float): Long = ceil(amount * 10.0 * (100 + method.fee_rate)).toLong()
}
