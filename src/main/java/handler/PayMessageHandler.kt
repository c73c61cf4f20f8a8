package handler

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.norbelia.total.R
import com.norbelia.total.viewmodel.AGUserViewModel
import toast.ToastUtils

/** Takes Alipay's answer (what 1001, obj the payV2 map) on the main thread; the user is reloaded from the server after a payment. */
class PayMessageHandler(private val activity: Activity, private val userViewModel: AGUserViewModel) :
    Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (msg.what != 1001 || activity.isFinishing) return
        when ((msg.obj as? Map<*, *>)?.get("resultStatus")) {
            "9000" -> userViewModel.getUserInfo { ToastUtils.showToast(R.string.M3) }
            "6001" -> ToastUtils.showToast(R.string.J3)
            else -> ToastUtils.showToast(R.string.K3)
        }
    }
}
