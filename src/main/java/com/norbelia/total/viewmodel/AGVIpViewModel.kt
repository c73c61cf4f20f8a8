/*
 * Starts ad-based and paid VIP orders through the repository. Results go to the caller's callbacks
 * rather than to LiveData.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGVIpViewModel @Inject constructor(
    val mRepository: AGVipRepository
) : BaseNetViewModel() {


    /**
     * onSuccess gets no response data. onError gets only the message, and the first error argument
     * is dropped.
     */
    fun createAdOrder(
        appName: String,
        subject: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest(
            {
                mRepository.createADVipOrder(appName, subject)
            },
            {
                onSuccess()
            },
            { _, msg ->
                onError(msg)
            }
        )
    }

    /**
     * All order fields are forwarded to the repository in the same order.
     */
    fun createVipOrder(
        appName: String,
        level: String,
        type: String,
        payAppid: String,
        money: Double,
        subject: String,
        method: String,
        onSuccess: (CourseSkuCodeDetail) -> Unit,
        onError: (String) -> Unit
    ) {

        launchNetRequest({
            mRepository.createVipOrder(
                appName,
                level,
                type,
                payAppid,
                money,
                subject,
                method
            )
        },
            {
                // The response's data, a CourseSkuCodeDetail, is handed to the caller.
                onSuccess(it.data)
            },
            { _, msg ->
                onError(msg)
            }
        )
    }
}
