/*
 * Shows a phone-and-SMS-code login dialog built in code, and can bind a third-party account after
 * that login. loginWithAccount gets the activity-scoped AGLoginViewModel. Its send button asks
 * that model for a code and counts down. Its login button asks it to log in. bindWechatAccount
 * runs that login first and only in its success callback binds the third-party profile, stores the
 * returned token and loads the user. Both flows take their view models from the activity's
 * ViewModelProvider, so they share instances with the activity's other code.
 */
package com.norbelia.total.utils

import android.app.AlertDialog
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import toast.ToastUtils

/** Account login: a phone number and the SMS code the server sends to it. */
object AccountHelper {

    /** The dialog stays open until the server accepts the code; then the token is stored and [onLoginSuccess] runs. */
    fun loginWithAccount(activity: FragmentActivity, onLoginSuccess: () -> Unit) {
        val viewModel = ViewModelProvider(activity)[AGLoginViewModel::class.java]
        val phone = EditText(activity).apply { setHint(R.string.b4); inputType = InputType.TYPE_CLASS_PHONE }
        val code = EditText(activity).apply { setHint(R.string.account_code_hint); inputType = InputType.TYPE_CLASS_NUMBER }
        val send = Button(activity).apply { setText(R.string.account_get_code) }
        send.setOnClickListener {
            // The trailing lambda holds the toast and the countdown, so the button only changes
            // once getSms calls it back.
            viewModel.getSms(phone.text.toString(), activity.packageName, DeviceUtils.getDeviceId(activity), viewModel.areaCode.value) {
                ToastUtils.show(R.string.account_code_sent)
                // The second lambda labels the button with the count, e.g. 42 becomes "42s". The
                // third disables the button. The last re-enables it and restores its label.
                viewModel.countDownCoroutines(60, { send.text = "${it}s" }, { send.isEnabled = false }) {
                    send.isEnabled = true
                    send.setText(R.string.account_get_code)
                }
            }
        }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 0)
            addView(phone)
            addView(LinearLayout(activity).apply {
                // Width 0 with weight 1 gives the code field all the row width left beside the
                // button.
                addView(code, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        }
        // The positive button gets a null listener here and a real one after show(). A builder
        // listener would close the dialog on any tap, and getButton returns null before show().
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.X3).setView(form)
            .setPositiveButton(R.string.login, null).setNegativeButton(R.string.cancel, null).show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            viewModel.login(phone.text.toString(), code.text.toString(), viewModel.areaCode.value) {
                // The dialog closes only in the login callback, so a rejected code leaves it open
                // for another try.
                dialog.dismiss()
                onLoginSuccess()
            }
        }
    }

    /** A third-party account the server wants bound: account login first, then the binding, then the bound user. */
    fun bindWechatAccount(activity: FragmentActivity, wXUserInfo: ThirdParty, onBindSuccess: (AGV2UserInfo) -> Unit) {
        // One provider serves both lookups below, so bind and user info use the activity's
        // instances.
        val provider = ViewModelProvider(activity)
        loginWithAccount(activity) {
            provider[AGThirtyViewModel::class.java].bind(
                wXUserInfo.loginType, wXUserInfo.imageUrl, wXUserInfo.nickname, wXUserInfo.openid, wXUserInfo.unionid
            ) {
                // The bound account's token is stored before the user info is requested.
                TokenManager.setToken(it.token)
                provider[AGUserViewModel::class.java].getUserInfo(onBindSuccess)
            }
        }
    }
}
