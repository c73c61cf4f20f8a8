/*
 * Holds Compose state for a withdrawal screen (a loading flag, the point total and the latest
 * account-check result) and sends its requests through launchNetRequest. A successful withdraw or
 * bindAccount calls refresh, which reloads the point total and the check result so the screen
 * follows the server. withdraw reads the bound account id from withDrawCheck, so checkPhone should
 * have succeeded before a withdrawal is sent.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGWithdrawRepository
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AGWithdrawViewModel @Inject constructor(
    val mAGIntegralRepository: AGIntegralRepository,
    val mAGWithdrawRepository: AGWithdrawRepository,
) : BaseNetViewModel() {
    private val TAG = "AGWithdrawViewModel"
    val showLoading = mutableStateOf(false)

    /**
     * Stays 0 until a getIntegral request succeeds; a failed request leaves the previous value.
     */
    val mIntegralTotal: MutableState<Long> = mutableLongStateOf(0)

    /**
     * Stays null until checkPhone succeeds; withdraw takes the account id from here.
     */
    val withDrawCheck: MutableState<WithDrawCheck?> = mutableStateOf(null)
    fun changePhone(appCompatActivity: AppCompatActivity) {
        LoginUtils.loginWithAccount(appCompatActivity)
    }

    /**
     * Only total_fraction from the rank response is kept; the rest of the response is dropped.
     */
    fun getIntegral(context: Context) {
        launchNetRequest(
            request = {
                mAGIntegralRepository.integralRank()
            },
            onSuccess = {
                mIntegralTotal.value = it.data.total_fraction
            }
        )
    }

    fun withdraw(
        appCompatActivity: AppCompatActivity,
        num: Float,
        onSuccess: () -> Unit = {}
    ) {
        val requestM = HashMap<String, Any>()
        requestM["amount"] = num
        // If there is no check result or no bound account, id 0 is sent; for example, a withdraw
        // before checkPhone returns sends withdraw_account_id = 0.
        val id = withDrawCheck.value?.accounts?.id ?: 0
        requestM["withdraw_account_id"] = id
        requestM["app_name"] = DeviceUtils.getAppName(appCompatActivity)
        // On success, refresh starts before the caller's callback runs, so the balance and account
        // data are re-requested after every withdrawal.
        launchNetRequest(
            request = {
                mAGWithdrawRepository.withdraw(requestM)
            },
            onSuccess = {
                refresh(appCompatActivity)
                onSuccess()
            }
        )
    }

    fun bindAccount(
        appCompatActivity: AppCompatActivity,
        account: String,
        name: String,
        id: Int,
        onSuccess: () -> Unit = {}
    ) {
        val requestM = HashMap<String, Any>()
        requestM["account"] = account
        requestM["name"] = name
        requestM["withdraw_method_id"] = id
        launchNetRequest(
            request = {
                mAGWithdrawRepository.bindAccount(requestM)
            },
            onSuccess = {
                refresh(appCompatActivity)
                onSuccess()
            }
        )
    }

    fun refresh(context: Context) {
        getIntegral(context)
        checkPhone()
    }

    // 验证手机号
    fun checkPhone() {
        // The flag is cleared in both the success and the error branch, so a failed check still
        // ends the loading state.
        showLoading.value = true
        launchNetRequest(
            request = {
                mAGWithdrawRepository.check()
            },
            onSuccess = {
                showLoading.value = false
                withDrawCheck.value = it.data
            },
            onError = { code, msg ->
                showLoading.value = false
            }
        )
    }

}
