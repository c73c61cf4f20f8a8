package com.norbelia.total.repository

import com.norbelia.total.interfacee.net.AGReceiptApi
import javax.inject.Inject

/**
 * In this class, receiptType and orderId are passed by position among named arguments. The
 * AGReceiptApi signature must therefore keep receiptType fourth and orderId first, or the call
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
        debt: String,
        account: String,
        accountPhone: String,
        receiptType: Int,
        remark: String,
        id: Long
    ) = myAPi.receiptAddUpdate(
        debt = debt,
        account = account,
        accountPhone = accountPhone,
        receiptType,
        remark = remark,
        id = id
    )

    // 删除发票
    suspend fun receiptDelete(id: Long) = myAPi.receiptDelete(id = id)

    // 提交订单
    suspend fun commitOrderReceipt(
        orderId: Long,
        debt: String,
        account: String,
        accountPhone: String,
        accountAddress: String,
        remark: String = "",
    ) = myAPi.commitOrderReceipt(
        orderId,
        debt = debt,
        account = account,
        accountPhone = accountPhone,
        accountAddress = accountAddress,
        remark = remark
    )

}
