/*
 * Error callback for IntegralActivity: dismisses its loading indicator first, then shows the
 * message as a toast.
 */
package com.norbelia.total.activity.integral

import toast.ToastUtils

class IntegralErrorHandler(
    private val activity: IntegralActivity,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.dismissLoading()
        ToastUtils.showText(msg)
    }
}
