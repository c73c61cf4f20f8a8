/*
 * Runs this view model's server calls through launchNetRequest and hands each call's response data
 * or error message to callbacks the caller supplies. loadData works on top of getNetWorkParams: it
 * uses the AdminParams stored in AdminConfigHolder when there is one, and otherwise fetches the
 * params, stores them and publishes them. The Compose state appData is where the result shows up.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils
import javax.inject.Inject

class AGViewModel @Inject constructor(
    val mRepository: AGRepository
) : BaseNetViewModel() {

    /**
     * Holds null until loadData sets it, either straight from the stored params or later from the
     * success callback. Composables that read it recompose when it changes.
     */
    val appData: MutableState<AdminParams?> = mutableStateOf(null)

    /**
     * 获取所有应用包名
     */
    fun getAllPackageNames(onSuccess: (List<AGPackageNames>) -> Unit, onFailed: (String) -> Unit) {
        launchNetRequest(
            request = { mRepository.getAllPackageNames() },
            onSuccess = { response -> onSuccess(response.data) },
            onError = { code, msg -> onFailed(msg) }
        )
    }

    /**
     * 获取应用市场 url
     */
    fun getMarketUrl(function: (String) -> Unit) {
        // Unlike the other requests, an error here is shown as a toast and not passed back, so
        // function runs only on success.
        launchNetRequest(
            request = { mRepository.getMarketUrl() },
            onSuccess = { response -> function(response.data) },
            onError = { code, msg -> ToastUtils.show(msg) }
        )
    }

    /**
     * 获取接口参数
     */
    fun getNetWorkParams(onSuccess: (AdminParams) -> Unit, onFailed: (String) -> Unit) {
        launchNetRequest(
            request = { mRepository.getNetWorkParams() },
            onSuccess = { response -> onSuccess(response.data) },
            onError = { code, msg -> onFailed(msg) }
        )
    }

    fun getNetworkOtherParams(
        packageName: String,
        onSuccess: (AdminParams) -> Unit,
        onFailed: (String) -> Unit
    ) {
        launchNetRequest(
            request = { mRepository.networkOtherParams(packageName) },
            onSuccess = { response -> onSuccess(response.data) },
            onError = { code, msg -> onFailed(msg) }
        )
    }

    /**
     * Stored params take priority, and the network is asked only when none are stored. If that
     * request fails, only a toast is shown, so appData keeps its previous value.
     */
    fun loadData() {
        //取已保存的 AdminParams，没有则请求网络
        val adminParams = AdminConfigHolder.getAdminParams()
        if (adminParams == null) {
            getNetWorkParams(
                onSuccess = {
                    //保存 AdminParams
                    AdminConfigHolder.saveAdminParams(it)
                    appData.value = it
                },
                onFailed = {
                    ToastUtils.show(it)
                }
            )
            // The request finishes later, so without this return the line below would set appData
            // to the null stored value.
            return
        }
        appData.value = adminParams
    }
}
