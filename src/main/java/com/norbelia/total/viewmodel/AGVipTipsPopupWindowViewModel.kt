/*
 * Builds the list of unlock options shown in a VIP tips popup and keeps the user's point total as
 * Compose state. getIntegral loads the total from the server. reduceIntegral asks the server to
 * deduct points and then lowers the local total by the same cost. initTabTitles clears and refills
 * the shared tabTitles list, so it must run before getTabTitles. getTabTitles returns that same
 * mutable list, so a later initTabTitles call also changes a list a caller already holds.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import com.norbelia.total.R
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import app.ads.AdComplianceChecker
import app.ads.AdsLauncher
import payment.PayUtils
import javax.inject.Inject

class AGVipTipsPopupWindowViewModel @Inject constructor(
    val mRepository: AGIntegralRepository
) : BaseNetViewModel() {

    private val TAG = "AGVipTipsPopupWindowViewModel"
    private val tabTitles = mutableListOf<VipTableBean>()
    /**
     * Stays at 0 until getIntegral succeeds. Neither request passes an error handler here, so a
     * failed request leaves the value unchanged.
     */
    val mIntegralTotal: MutableState<Long> = mutableLongStateOf(0L)

    /**
     * 获取积分总数
     */
    fun getIntegral() {
        launchNetRequest(
            request = { mRepository.integralRank() },
            onSuccess = { response -> mIntegralTotal.value = response.data.total_fraction }
        )
    }

    /** Spends the points that unlock a function; onSuccess once the server took them. */
    fun reduceIntegral(cost: Int, subject: String, onSuccess: () -> Unit) {
        // The total is lowered locally instead of being fetched again, so it is only correct if
        // getIntegral has already loaded it.
        launchNetRequest(request = { mRepository.integralReduce(cost.toLong(), subject) }, onSuccess = {
            mIntegralTotal.value -= cost
            onSuccess()
        })
    }

    fun getTabTitles(): List<VipTableBean> {
        return tabTitles
    }

    fun initTabTitles(
        fraction: Int,
        unLockFunctionMode: UnLockFunctionMode,
        context: Context
    ) {
        tabTitles.clear()
        // OnlyIntegral mode shows just the points option. In other modes the VIP option needs
        // payment to be enabled. The ad and points options are added only together, and only when
        // ads are available, not skipped for compliance and not on the Xiaomi channel.
        if (unLockFunctionMode == UnLockFunctionMode.OnlyIntegral) {
            //积分解锁
            addIntegralTable(fraction, context)
        } else {
            //广告解锁和其它方式
            if (PayUtils.isPayEnabled()) {
                tabTitles.add(
                    VipTableBean(
                        R.string.O6,
                        context.getString(R.string.P6),
                        R.string.Q6,
                        VipType.VIP
                    )
                )
            }
            // 如果启用了广告，才展示广告解锁的那一项
            if (AdsLauncher.isAdAvailable() && !AdComplianceChecker.shouldSkipAds() && !ChannelUtils.isXiaomiChannel) {
                tabTitles.add(
                    VipTableBean(
                        R.string.S2,
                        context.getString(R.string.R6),
                        R.string.d,
                        VipType.AD
                    )
                )
                addIntegralTable(fraction, context)
            }
        }
    }

    private fun addIntegralTable(fraction: Int, context: Context) {

        // A fraction of zero or less adds nothing, which can leave the list empty.
        if (fraction > 0) {

            // Points are divided by 1000 to get yuan. Above 10 points two decimals are used,
            // otherwise three: 1500 gives "1.50" and 5 gives "0.005".
            val fractionYuan = fraction.toDouble() / 1000
            val fractionYuanStr = if (fraction > 10) {
                String.format("%.2f", fractionYuan)
            } else {
                String.format("%.3f", fractionYuan)
            }

            // The R.string.k1 template takes the point count and the formatted yuan string, in
            // that order.
            tabTitles.add(
                VipTableBean(
                    R.string.j1,
                    String.format(
                        context.getString(R.string.k1),
                        fraction.toString(),
                        fractionYuanStr
                    ),
                    R.string.A2,
                    VipType.INTEGRAL
                )
            )
        }

    }
}
