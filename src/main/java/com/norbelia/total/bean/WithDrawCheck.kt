/*
 * Withdrawal data: the bound account, the available methods with their limits and fee, the history
 * entries, and an enum that maps a status string to its label and color.
 */
package com.norbelia.total.bean

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.norbelia.total.R

/** accounts is the bound payout account, null until one is bound. */
data class WithDrawCheck(
    val id: Int = 0,
    val accounts: WithDrawAccount? = null,
    val methods: List<WithDrawMethod?> = emptyList(),
)

/**
 * The payout account number and the holder's name.
 */
data class WithDrawAccount(val id: Int = 0, val account: String = "", val name: String = "")

/** Amounts in yuan; 1000 points make one yuan before fee_rate (percent) is added. */
data class WithDrawMethod(
    val id: Int = 0,
    val name: String = "",
    val min_amount: Int = 1,
    val max_amount: Int = 100,
    val fee_rate: Int = 0,
)

/**
 * amount is a Float and integral a Long; status is the raw string that WithdrawStatus.fromString
 * maps.
 */
data class WithdrawHistory(
    val id: Long = 0,
    val amount: Float = 0f,
    val integral: Long = 0,
    val status: String = "",
    val created_at: String = "",
    val replay_msg: String = "",
)

/**
 * stringColor is a Compose Color, so it is meant for Compose text rather than for the View system.
 */
enum class WithdrawStatus(val value: String, @StringRes val stringResId: Int, val stringColor: Color) {
    PENDING("pending", R.string.withdraw_status_pending, Color(0xFFE6A23C)),
    SUCCESS("success", R.string.withdraw_status_success, Color(0xFF67C23A)),
    REJECTED("rejected", R.string.withdraw_status_rejected, Color(0xFFF56C6C));

    companion object {
        /**
         * Any status with no matching value falls back to PENDING; for example, "failed" is shown
         * as pending.
         */
        fun fromString(status: String): WithdrawStatus = entries.firstOrNull { it.value == status } ?: PENDING
    }
}
