/*
 * Single-button dialog: tapping the confirm view calls the listener's onConfirm, if a listener is
 * set, and then dismisses the dialog. setListener returns the dialog so it can be chained before
 * show().
 */
package com.norbelia.total.dialog.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.norbelia.total.databinding.DialogConfirmBinding
import listener.ConfirmListener

class ConfirmDialog(context: Context) : BaseBindingDialog<DialogConfirmBinding>(context) {

    private var listener: ConfirmListener? = null // 点击确认监听者

    override fun setupViews(context: Context) {
        // 设置Dialog的宽高
        val params = window?.attributes
        val outMetrics = context.applicationContext.resources.displayMetrics
        // Integer math with the multiply done first: a 1080-pixel-wide screen gives 1080 * 3 / 4 =
        // 810 pixels.
        params?.width = outMetrics.widthPixels * 3 / 4
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        setCancelable(true)
        // The listener is read at click time, so setListener may be called before or after show().
        getBinding().tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    override fun createBinding(): DialogConfirmBinding {
       return DialogConfirmBinding.inflate(LayoutInflater.from(context))
    }

    fun setListener(listener: ConfirmListener?): ConfirmDialog {
        this.listener = listener
        return this
    }
}
