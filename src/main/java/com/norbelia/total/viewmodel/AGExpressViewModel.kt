/*
 * Looks up tracking data for one shipment from a carrier code and a tracking number. The result
 * goes to callbacks supplied by the caller rather than into view model state, so each caller
 * decides how to show it.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Express
import com.norbelia.total.repository.AGExpressRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGExpressViewModel @Inject constructor(
    val mRepository: AGExpressRepository
) : BaseNetViewModel() {

    /**
     * shipperCode 快递公司编号
     * logisticCode 物流单号
     */
    fun getExpress(
        shipperCode: String,
        logisticCode: String,
        onSuccess: (Express) -> Unit,
        onError: (String) -> Unit
    ) {
        // The error callback drops the numeric code and passes on only the message, so callers
        // cannot tell failure kinds apart by code.
        launchNetRequest(
            request = {
                mRepository.getExpress(
                    shipperCode,
                    logisticCode
                )
            },
            onSuccess = {
                onSuccess(it.data)
            },
            onError = { code, msg ->
                onError(msg)
            }
        )
    }

}
