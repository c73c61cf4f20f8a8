/*
 * Wraps the points-related repository calls for the UI. Each method hands a suspend repository
 * call to launchNetRequest from BaseNetViewModel and routes the outcome to caller-supplied
 * callbacks. Most success handlers pass on the response's data field, and error handlers forward
 * only the message, discarding the first error argument. The only state shared between calls is
 * the MMKV flag "v2MergeIntegral2", which merge2V2 reads and writes to decide whether the merge
 * request still has to be sent.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralCheckStatus
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class AGIntegralViewModel @Inject constructor(val mRepository: AGIntegralRepository) :
    BaseNetViewModel() {


    /**
     * 检测签到状态
     */
    fun checkSignStatus(onSuccess: (IntegralCheckStatus) -> Unit, onError: (String) -> Unit) {
        // The callback receives only it.data, so the caller never sees the rest of the response
        // wrapper.
        launchNetRequest({ mRepository.checkSignStatus() }, {
            onSuccess.invoke(it.data)
        }, onError = { _, msg ->
            onError.invoke(msg)
        })

    }

    /**
     * @param payAppId 支付应用的appid
     * @param money 下单金额
     * @param subject 商品名称
     * @param appName 应用程序名称
     * @param integral 积分兑换数
     * @param type 支付类型
     * @param method 支付方式
     */
    fun createIntegralOrder(
        appName: String,
        integral: Long,
        type: String,
        payAppId: String,
        money: Double,
        subject: String,
        method: String,
        onSuccess: (CourseSkuCodeDetail) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.createIntegralOrder(
                appName,
                integral,
                type,
                payAppId,
                money,
                subject,
                method
            )
        }, onSuccess = {
            onSuccess.invoke(it.data)
        }, onError = { _, msg ->
            onError.invoke(msg)
        })

    }

    /**
     * 积分历史
     */
    fun getIntegralHistoryList(
        page: Int,
        size: Int = 15,
        onSuccess: (List<IntegralHistory>) -> Unit,
        onError: (String) -> Unit
    ) {
        // page goes to the repository unchanged, and size falls back to 15 when the caller omits
        // it.
        launchNetRequest({
            mRepository.integralHistoryList(page, size)
        }, onSuccess = {
            onSuccess.invoke(it.data)
        }, onError = { _, msg ->
            onError.invoke(msg)
        })
    }

    /**
     * 增加积分
     *
     * @param subject 增加积分 描述
     * @param fraction 增加积分 数度
     */
    fun integralAdd(fraction: Long, subject: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // This success callback takes no arguments, so whatever the add request returns is not
        // passed on; integralReduce below works the same way.
        launchNetRequest({
            mRepository.integralAdd(fraction, subject)
        }, onSuccess = {
            onSuccess.invoke()
        }, onError = { _, msg ->
            onError.invoke(msg)
        })
    }

    /**
     * 获取积分
     */
    fun integralRank(
        onSuccess: (IntegralTotal) -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.integralRank()
        }, onSuccess = {
            onSuccess.invoke(it.data)
        }, onError = { _, msg ->
            onError.invoke(msg)
        })
    }

    /**
     * 减少积分
     *
     * @param subject 减少积分 描述
     * @param fraction 减少积分 数度
     */
    fun integralReduce(
        fraction: Long,
        subject: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        launchNetRequest({
            mRepository.integralReduce(fraction, subject)
        }, onSuccess = {
            onSuccess.invoke()
        }, onError = { _, msg ->
            onError.invoke(msg)
        })
    }

    /**
     * 合并v2版积分
     */
    fun merge2V2(
        onSuccess: () -> Unit = {

        }) {
        // When nobody is logged in, the method returns without a request and without calling
        // onSuccess.
        if (!LoginManager.instance.isLogin()) {
            return
        }
        val v2MergeIntegral2 =
            MMKV.defaultMMKV().decodeBool("v2MergeIntegral2", false)
        // Once an earlier merge has succeeded, onSuccess runs at once and no request is sent.
        if (v2MergeIntegral2) {
            onSuccess()
            return
        }
        // No onError is supplied here, and the flag is written only in the success block. A failed
        // merge therefore leaves the flag false, so the next call sends the merge request again.
        launchNetRequest({
            mRepository.merge2V2()
        }, onSuccess = {
            MMKV.defaultMMKV().encode("v2MergeIntegral2", true)
            onSuccess.invoke()
        })
    }
}
