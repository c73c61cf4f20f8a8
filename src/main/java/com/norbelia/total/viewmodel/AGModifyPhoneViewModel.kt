/*
 * Sends an SMS code to a phone number, then moves the account to that number with the code. Both
 * requests go through launchNetRequest and act only in their success callbacks. After a code is
 * sent, countDown runs from 60 to 0, once a second, for the screen to read.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.norbelia.total.R
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtils
import javax.inject.Inject

/** Moves the signed-in account to a new phone number, proven by the SMS code sent to it. */
class AGModifyPhoneViewModel @Inject constructor(
    private val mBottomRepository: AGBottomRepository,
    private val mUserRepository: AGUserRepository,
) : BaseNetViewModel() {

    /** Seconds until another code may be requested; 0 when it may. */
    val countDown = mutableStateOf(0)

    fun getSms(context: Context, phone: String) {
        // The area code is fixed at 86 here.
        launchNetRequest({ mBottomRepository.getSms(phone, context.packageName, DeviceUtils.getDeviceId(context), "86") }, {
            ToastUtils.show(R.string.account_code_sent)
            // viewModelScope ends the countdown when the view model is cleared.
            viewModelScope.launch {
                // Each value from 60 to 1 is held for one second, then countDown returns to 0.
                for (i in 60 downTo 1) {
                    countDown.value = i
                    delay(1000)
                }
                countDown.value = 0
            }
        })
    }

    fun changePhone(phone: String, code: String, onChanged: () -> Unit) {
        // onChanged runs only from the success callback.
        launchNetRequest({ mUserRepository.changePhone(phone, code) }, { onChanged() })
    }
}
