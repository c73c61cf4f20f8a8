/*
 * Converts a balance into a long amount scaled by 1000, optionally adding a platform-fee
 * percentage.
 */
package com.norbelia.total.utils

import com.norbelia.total.bean.Goods

object DrawPriceUtils {

    fun calculateAmount(
        balance: Float, data: Goods, times: Int = 1
    ): Long {
        val draw_square = data.draw_square
        // In mode 1, balance 1.5, times 2 and platform_fee 5 give 315000, which /100 makes 3150;
        // the other modes give 3000.
        return if (draw_square == 1) {
            (balance * times * 1000 * (data.platform_fee + 100)).toLong() / 100
        } else if (draw_square == 2) {

            (balance * times * 1000).toLong()
        } else {

            (balance * times * 1000).toLong()
        }
    }

}
