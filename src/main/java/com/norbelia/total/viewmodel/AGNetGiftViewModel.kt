/*
 * Fetches the user's integral ranking and exposes its total as Compose state. Any failure message
 * is shown as a toast.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableLongStateOf
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject
import toast.ToastUtils

class AGNetGiftViewModel @Inject constructor(
    val mRepository: AGIntegralRepository
) : BaseNetViewModel() {


    val limitFraction = 1000

    val totalIntegral = mutableLongStateOf(0L)

    fun integralRank() {
        launchNetRequest({
            mRepository.integralRank()
        }, {
            // total_fraction from the response replaces the value, which stays 0 until the first
            // successful request. On failure the first argument is ignored and only the message is
            // shown.
            totalIntegral.longValue = it.data.total_fraction
        }, { _, msg ->
            ToastUtils.show(msg)
        })
    }
}
