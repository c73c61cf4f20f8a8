package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGReceiptApi
import javax.inject.Inject

/**
 * In this class, check and orderId are passed by position among named arguments. The
 * AGReceiptApi signature must therefore keep check fourth and orderId first, or the call
 * breaks.
 */
class AGReceiptRepository @Inject constructor(
    private val myAPi: AGReceiptApi,
) {

    // 获取默认发票
    suspend fun receiptGetDefault() = myAPi.receiptGetDefault()

    // 展示一览
    suspend fun receiptGetAllApp(page: Int, size: Int) = myAPi.receiptGetAllApp(page, size)

    // 保存发票
    suspend fun receiptAddUpdate(
        name: String,
        phone: String,
        address: String,
        check: Int,
        provinceCityDistrict: String,
        id: Long
    ) = myAPi.receiptAddUpdate(
        name = name,
        phone = phone,
        address = address,
        check,
        provinceCityDistrict = provinceCityDistrict,
        id = id
    )

    // 删除发票
    suspend fun receiptDelete(id: Long) = myAPi.receiptDelete(id = id)

    // 提交订单
    suspend fun commitOrderReceipt(
        orderId: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        remark: String = "",
    ) = myAPi.commitOrderReceipt(
        orderId,
        receiptName = receiptName,
        receiptPhone = receiptPhone,
        receiptArea = receiptArea,
        receiptAddress = receiptAddress,
        remark = remark
    )

}
