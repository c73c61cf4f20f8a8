/*
 * With 1.5f and 2, draw_square 1 adds platform_fee 10 and gives 3300, while draw_square 2 gives
 * 3000.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.Goods
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawPriceUtilsTest {
    @Test
    fun priceInPointsAddsThePlatformFeeOnlyForDrawSquareOne() {
        assertEquals(3_300L, DrawPriceUtils.calculateAmount(1.5f, Goods(draw_square = 1, platform_fee = 10), 2))
        assertEquals(3_000L, DrawPriceUtils.calculateAmount(1.5f, Goods(draw_square = 2, platform_fee = 10), 2))
    }
}
