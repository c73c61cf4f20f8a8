/*
 * Loads and holds the state for a screen where users spend points on VIP levels. Three loaders
 * (points total, user info and admin params) each run a network request through launchNetRequest
 * and write the response data into their own Compose state holder. The points and user loaders do
 * nothing when no user is logged in. integralExchangeVip submits an exchange for a level and, on
 * success, calls refresh so that all three holders reload after the spend.
 */
package com.norbelia.total.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.repository.AGVipRepository
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import javax.inject.Inject

class AGExchangeVipModel @Inject constructor(
    val mAGIntegralRepository: AGIntegralRepository,
    val mVipRepository: AGVipRepository,
    val mRepository: AGRepository,
    val mUserRepository: AGUserRepository
) : BaseNetViewModel() {

    private val TAG = "AGExchangeVipModel"

    /**
     * Starts at 0 and keeps its last value until a logged-in integralRank request succeeds with
     * total_fraction.
     */
    val mIntegralTotal = mutableStateOf(0L)
    /**
     * Stays null while logged out, because getUser returns before any request.
     */
    val mVipInfo = mutableStateOf<AGV2UserInfo?>(null)

    val mAdminParams = mutableStateOf<AdminParams?>(null)


    /**
     * Private, so it is reached only through refresh.
     */
    private fun getUser() {
        if (!LoginManager.isLogin()) {
            return
        }

        launchNetRequest(
            request = { mUserRepository.userInfo() },
            onSuccess = {
                mVipInfo.value = it.data
            }
        )
    }


    fun getIntegral() {

        if (!LoginManager.isLogin()) {
            return
        }

        launchNetRequest(
            request = { mAGIntegralRepository.integralRank() },
            onSuccess = {
                mIntegralTotal.value = it.data.total_fraction
            }
        )
    }

    /**
     * Has no login check, unlike the other two loaders, so admin params also load for logged-out
     * users.
     */
    fun getNetWorkParams(){
        launchNetRequest(
            request = { mRepository.getNetWorkParams() },
            onSuccess = {
                mAdminParams.value = it.data
            }
        )
    }

    fun integralExchangeVip(activity: AGBaseActivity, level: Int) {
        val appName = DeviceUtils.getAppName(activity)
        val subject = ConfigHelper.buildSubject(activity, level, "积分兑换")
        // The loading indicator is shown before the request; both the success and error callbacks
        // dismiss it, so a failed exchange does not leave it on screen.
        activity.showLoading()
        launchNetRequest(
            request = {
                mVipRepository.integralExchangeVip(
                    appName,
                    subject,
                    level
                )
            },
            onSuccess = {
                activity.dismissLoading()
                refresh()

            },
            onError = { _, _ ->
                activity.dismissLoading()
            }
        )
    }

    /**
     * Each loader writes only its own state holder, so no loader depends on another finishing
     * first.
     */
    fun refresh() {
        this.getIntegral()
        this.getUser()
        this.getNetWorkParams()
    }
}
