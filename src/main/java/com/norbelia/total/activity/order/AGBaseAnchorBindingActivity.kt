package com.norbelia.total.activity.order

import android.view.View
import androidx.viewbinding.ViewBinding
import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Base of the order screens: the anchor view takes the system bar insets, and the loading dialog
 * goes by the AG names.
 */
abstract class AGBaseAnchorBindingActivity<VB : ViewBinding> : AGBaseActivity() {

    abstract val anchorView: View

    override fun getRootView(): View? = anchorView

    fun showAGLoading() = showLoading()

    fun dismissAGLoading() = dismissLoading()
}
