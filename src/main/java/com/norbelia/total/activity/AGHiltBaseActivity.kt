package com.norbelia.total.activity

import android.view.View
import androidx.annotation.StringRes
import com.norbelia.total.activity.base.AGBaseActivity

/**
 * Base of the Hilt activities that show a progress dialog while they work.
 */
open class AGHiltBaseActivity : AGBaseActivity() {

    fun showProgress(@StringRes msgId: Int) = showLoadingRes(msgId)

    fun showProgressMessage(msg: String) = showLoadingText(msg)

    fun hideProgress() = dismissLoading()

    /** The view that takes the system bar and IME insets. */
    open fun contentRoot(): View? = null

    override fun getRootView(): View? = contentRoot()
}
