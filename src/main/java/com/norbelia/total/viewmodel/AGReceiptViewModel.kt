/*
 * Exposes receipt-address network operations as callback-style methods: each one wraps a
 * repository call in the base class's launchNetRequest and forwards its outcome. On success the
 * response's data is unwrapped or ignored, depending on the method. On failure the error code is
 * dropped and only the message reaches onError. The class keeps no state beyond the injected
 * repository, so the calls are independent of each other.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Receipt
import com.norbelia.total.repository.AGReceiptRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGReceiptViewModel @Inject constructor(
    val mRepository: AGReceiptRepository
) : BaseNetViewModel()  {

    /**
     * 提交订单收货地址
     * */
    fun commitOrderReceipt(
        id: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        // The response body is ignored and onSuccess receives no arguments, so callers learn only
        // that the submission completed.
        launchNetRequest(
            request = {
                mRepository.commitOrderReceipt(
                    id,
                    receiptName,
                    receiptPhone,
                    receiptArea,
                    receiptAddress
                )
            },
            onSuccess = {
                onSuccess()
            },
            onError = { code, msg ->
                onError(msg)
            }

        )
    }
    /**
     * The id default of -1 is forwarded unchanged to the repository with the other fields, and the
     * Receipt from the response data is handed to onSuccess.
     */
    fun receiptAddUpdate(
        name: String,
        phone: String,
        address: String,
        check: Int,
        provinceCityDistrict: String,
        id: Long = -1,
        onSuccess: (Receipt) -> Unit,
        onError: (String) -> Unit,
    ) {
        launchNetRequest(
            request = {
                mRepository.receiptAddUpdate(name, phone, address, check, provinceCityDistrict, id)
            },
            onSuccess = {
                onSuccess(it.data)
            },
            onError = { code, msg ->
                onError(msg)
            }
        )
    }
    fun receiptDelete(
        id: Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        launchNetRequest(
            request = {
                mRepository.receiptDelete(id)
            },
            onSuccess = {
                onSuccess()
            },
            onError = { code, msg ->
                onError(msg)
            }

        )
    }
    /**
     * The parameter order is size then page, but the repository receives page then size. Because
     * size comes first with a default of 15, callers must name page to use that default.
     */
    fun receiptGetAllApp(size: Int = 15, page: Int, onSuccess: (List<Receipt>) -> Unit, onError: (String) -> Unit) {
        launchNetRequest(
            request = {
                mRepository.receiptGetAllApp(page, size)
            },
            onSuccess = {
                onSuccess(it.data.filterNotNull())
            },
            onError = { code, msg ->
                onError(msg)
            }

        )
    }

    /**
     * The response data is passed through as Receipt?, so onSuccess must handle a null default
     * address.
     */
    fun receiptGetDefault(
        onSuccess: (Receipt?) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest(
            request = {
                mRepository.receiptGetDefault()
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
