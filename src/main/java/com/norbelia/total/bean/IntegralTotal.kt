package com.norbelia.total.bean

data class IntegralTotal(val total_fraction: Long = 0)

/** check_in_status is 1 while today's sign-in is still open. */
data class IntegralCheckStatus(val check_in_status: Int = 0)

/** type 1 adds points, 2 takes them. */
data class IntegralHistory(
    val id: Long = 0,
    val fraction: Long = 0,
    val subject: String = "",
    val type: Int = 1,
    val created_at: String = "",
)
