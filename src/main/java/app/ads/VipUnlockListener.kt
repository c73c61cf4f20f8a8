package app.ads

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.AppNavigator

class VipUnlockListener(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
    private val cost: Int,
    private val mode: UnLockFunctionMode
) : OpenVipTipsDialogListener {
    override fun costIntegral(): Int {
        return cost
    }

    override fun costIntegralMode(): UnLockFunctionMode {
        return mode
    }

    override fun onOpenVipClick() {
        AppNavigator.showOpenVipTips(activity)
    }

    override fun onLookADClick() {
        // The Int passed back by the ad is ignored. A VIP user gets callback at once, and so does
        // everyone when ads are unavailable or skipped.
        AdsLauncher.showAdOrRun(activity, doSomeThing = { callback.invoke() })
    }

    override fun onDoSomething() {
        callback.invoke()
    }

    override fun onIsVip() {
        callback.invoke()
    }
}
