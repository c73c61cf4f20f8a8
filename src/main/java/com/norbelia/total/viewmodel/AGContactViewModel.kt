/*
 * Fetches contact details for a package and passes the result, or only the error message, to the
 * caller's callbacks instead of exposing observable state.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.QQWechat
import com.norbelia.total.repository.AGContactRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGContactViewModel @Inject constructor(
    val mRepository: AGContactRepository
) : BaseNetViewModel() {

    fun getQQAndWechat(
        packageName: String,
        onSuccess: (QQWechat) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest(request = {
            mRepository.getQQAndWechat(packageName)
        }, onSuccess = {
            onSuccess(it.data)
        }, onError = { _, msg ->
            onError(msg)
        })
    }

}
