/*
 * Wraps each AGGoodsRepository call in the inherited launchNetRequest and turns the outcome into
 * plain callbacks. Every method passes three lambdas: the repository call, a success handler, and
 * an error handler that drops its first argument and forwards only the message. Queries hand the
 * response's data field to onSuccess, while commitOrder and confirmOrder report success without a
 * value.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.repository.AGGoodsRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGGoodsViewModel @Inject constructor(val mRepository: AGGoodsRepository) : BaseNetViewModel() {

    /**
     * size defaults to 15, so getAllGoods(2, onSuccess = a, onError = b) requests page 2 with 15
     * items.
     */
    fun getAllGoods(
        page: Int,
        size: Int = 15,
        onSuccess: (List<Goods>) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.getAllGoods(page, size)
        }, {
            onSuccess(it.data)
        }, { _, msg ->
            onError(msg)
        })
    }
    /**
     * The map goes to the repository unchanged, and onSuccess must accept a null list.
     */
    fun getAllOrder(
        data:MutableMap<String,Any>,
        onSuccess: (List<GoodsOrder>?) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.getAllOrder(data)
        }, {
            onSuccess(it.data)
        }, { _, msg ->
            onError(msg)
        })
    }

    fun queryGoodsDetail(
        id:Long,
        onSuccess: (GoodsList) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.queryGoodsDetail(id)
        }, {
            onSuccess(it.data)
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * The fifteen fields are passed positionally. Neighbours such as dealIntegral and
     * orderIntegral share a type, so a swap would still compile.
     */
    fun commitOrder(
        name: String,
        subName:String,
        payType:Int,
        dealIntegral:Long,
        orderIntegral:Long,
        count:Int,
        outTradeNo:String,
        createdTime:String,
        goodsIconKey:String,
        goodsId:Long,
        receiptName:String,
        receiptPhone:String,
        receiptArea:String,
        receiptAddress:String,
        subGoodsId:Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.commitOrder(
                name,
                subName,
                payType,
                dealIntegral,
                orderIntegral,
                count,
                outTradeNo,
                createdTime,
                goodsIconKey,
                goodsId,
                receiptName,
                receiptPhone,
                receiptArea,
                receiptAddress,
                subGoodsId
            )
        }, {
            onSuccess()
        }, { _, msg ->
            onError(msg)
        })
    }

    /**
     * Only the id is sent, and any response body is ignored.
     */
    fun confirmOrder(
        id:Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.confirmOrder(id)
        }, {
            onSuccess()
        }, { _, msg ->
            onError(msg)
        })
    }

}
