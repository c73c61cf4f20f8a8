/*
 * Runs the app's backend calls and stores their results: network parameters go to
 * AdminConfigHolder and onto the EventBus, user info to LoginManager, the points total to
 * IntegralStore, and a one-time merge is recorded by an MMKV flag. Each request goes through
 * NetRequestHelper as a request lambda plus a result callback, and the two Huawei trial-VIP calls
 * pass a third callback. The points, user and merge calls return early without privacy consent,
 * and the user and merge calls also need a login.
 */
package com.norbelia.total.net

import android.content.Context
import app.startup.AppHolder
import app.startup.AppStarter
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.IntegralStore
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.NetRequestHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object JustOneNet {
    private const val TAG = "JustOneNet"

    fun initAll(){
        initNetWorkParams()
        // The points call is passed as initUserInfo's callback, so it runs only after user info is
        // saved and is skipped along with it when consent or login is missing; the other two calls
        // start without waiting.
        initUserInfo { initIntegralInfo(AppHolder.mContext) }
        mergeIntegralInfo()
    }

    fun mergeIntegralInfo() {
        LogUtils.logDebugWithTag(TAG, "merge2V2 start")
        if (!AppStarter.isPrivacyAgreed()) {
            LogUtils.logDebugWithTag(TAG, "merge2V2 用户未同意隐私政策")
            return
        }
        if (!LoginManager.isLoggedIn()) {
            LogUtils.logDebugWithTag(TAG, "merge2V2 用户未登录")
            return
        }
        val agIntegralApi = BaseApi.INSTANCE.getAGIntegralApi()
        val mmkv = MMKV.defaultMMKV()
        // Set once the merge request has succeeded, so it runs only once
        val mergeIntegral2 = mmkv.decodeBool("v2MergeIntegral2", false)

        if (mergeIntegral2) {
            LogUtils.logDebugWithTag(TAG, "merge2V2 已经合并过了")
            return
        }

        // While the flag is still false, every call that gets past the consent and login checks
        // sends the merge request again.
        NetRequestHelper.instance.launchRequestWithCode(
            { agIntegralApi.merge2V2() },
            {
                mmkv.encode("v2MergeIntegral2", true)
            }
        )
    }

    fun initUserInfo(onSuccess: () -> Unit = {}) {
        if (!AppStarter.isPrivacyAgreed()) {
            return
        }
        val v2UserApi = BaseApi.INSTANCE.getV2UserApi()
        if (!LoginManager.isLoggedIn()){
            return
        }
        NetRequestHelper.instance.launchRequestWithCode(
            { v2UserApi.userInfo() },
            {
                val userInfo = it.data
                LoginManager.saveUserInfo(userInfo)
                // The callback runs after saveUserInfo, so callers such as initAll can read the
                // new user info from LoginManager.
                onSuccess()
            }
        )
    }

    fun logV2(log: HashMap<String, Any>) {
        val logApi = BaseApi.INSTANCE.getLogApi()
        // The send runs on GlobalScope with the IO dispatcher, so the caller returns at once; an
        // exception is only logged and never reaches the caller.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                logApi.log(log)
                LogUtils.logVerbose(
                    TAG,
                    "Crash log sent successfully"
                )

            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(
                    TAG,
                    "Error sending crash log",
                    e
                )
            }
        }
    }

    fun initNetWorkParams(){
        val agApi = BaseApi.INSTANCE.getAGApi()
        NetRequestHelper.instance.launchRequestWithCode (
            { agApi.netWorkParams() },
            {
                AdminConfigHolder.save(it.data)
                // The main screen rebuilds its menu, whose VIP and points items depend on these.
                EventBus.getDefault().post(it.data)
            }
        )
    }


    fun initIntegralInfo(context: Context) {
        if (!AppStarter.isPrivacyAgreed()) {
            return
        }
        val agIntegralApi = BaseApi.INSTANCE.getAGIntegralApi()
        NetRequestHelper.instance.launchRequestWithCode(
            { agIntegralApi.integralRank() },
            { t -> IntegralStore.save(t.data.total_fraction) }
        )
    }

    fun isHuaWeiGet1dayVip(
        onSuccess: (Boolean) -> Unit,
        onDismiss: () -> Unit
    ) {
        val huaweiApi = BaseApi.INSTANCE.getHuaweiAPI()
        NetRequestHelper.instance.launchRequest(
            { huaweiApi.isGetOneDayVip() },
            {
                // Only a value of exactly 1 counts as claimed; 0 or any other value gives false.
                val flag = it.data.hasClaimedFreeVip == 1
                onSuccess(flag)
            },
            { onDismiss() }
        )
    }

    fun giveUserOneDayVip(
        context: Context,
        onSuccess: () -> Unit,
    ) {

        val agVipApi = BaseApi.INSTANCE.getAGVipApi()
        val appName = DeviceUtils.getAppName(context)
        // amountFee goes only into the subject text, while vipDay is sent with the order itself.
        val amountFee = 5
        val vipDay = 4
        val subject = ConfigHelper.buildSubject(
            context,
            amountFee,
            "华为用户vip试用1天"
        )

        // The third callback is empty, so a failed order calls nothing back.
        NetRequestHelper.instance.launchRequest(
            { agVipApi.createADVipOrder(appName, subject, vipDay) },
            { onSuccess() },
            {}
        )

    }
}
