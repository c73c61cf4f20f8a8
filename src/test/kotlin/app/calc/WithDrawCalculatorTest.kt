package app.calc

import com.norbelia.total.bean.WithDrawMethod
import org.junit.Assert.assertEquals
import org.junit.Test

class WithDrawCalculatorTest {
    @Test
    fun aYuanCostsAThousandPointsPlusTheFee() {
        assertEquals(20_000L, WithDrawCalculator.calculate(WithDrawMethod(fee_rate = 0), 20))
        assertEquals(22_000L, WithDrawCalculator.calculate(WithDrawMethod(fee_rate = 10), 20f))
        assertEquals(1_515L, WithDrawCalculator.calculate(WithDrawMethod(fee_rate = 1), 1.5f))
    }
}
