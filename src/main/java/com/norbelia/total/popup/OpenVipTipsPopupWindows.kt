package com.norbelia.total.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.compose.VipPopupContent
import com.norbelia.total.R
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
import login.LoginLauncherHolder

/** The bottom popup offering VIP, an ad or points to unlock a function; the listener says what each choice does. */
class OpenVipTipsPopupWindows(
    private val activity: FragmentActivity,
    private val listener: OpenVipTipsDialogListener,
    private val launcher: LoginLauncherHolder,
) : PopupWindow(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    private val viewModel = ViewModelProvider(activity)[AGVipTipsPopupWindowViewModel::class.java]

    /** A VIP skips the popup; nothing is shown when no way to unlock is on offer. */
    fun show() {
        if (ConfigHelper.isVip()) return listener.onIsVip()
        viewModel.initTabTitles(listener.costIntegral(), listener.costIntegralMode(), activity)
        if (viewModel.getTabTitles().isEmpty()) return
        if (LoginManager.isLoggedIn()) viewModel.getIntegral()
        val selected = mutableIntStateOf(0)
        contentView = ComposeView(activity).apply {
            setContent {
                VipPopupContent(
                    viewModel.getTabTitles(), selected.intValue, { selected.intValue = it }, listener, this@OpenVipTipsPopupWindows,
                    viewModel.mIntegralTotal, mutableStateOf(LoginManager.isLoggedIn()), ::reduceIntegral, launcher
                )
            }
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        // Compose looks for the owners from the popup's root view, before the window's first layout.
        contentView.rootView.setViewTreeLifecycleOwner(activity)
        contentView.rootView.setViewTreeSavedStateRegistryOwner(activity)
    }

    private fun reduceIntegral(cost: Int) = viewModel.reduceIntegral(cost, activity.getString(R.string.j1)) {
        dismiss()
        listener.onDoSomething()
    }
}
