/*
 * Dialog with confirm, cancel and neutral choices, where each view calls the matching listener
 * method and then dismisses. The setters write straight into the binding made at construction and
 * return the dialog, so text, icon and visibility can be chained before show(). Back presses and
 * outside taps do not close it, because setupViews turns cancelling off.
 */
package com.norbelia.total.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.norbelia.total.R
import com.norbelia.total.databinding.DialogConfirmOrCancelBinding
import com.norbelia.total.utils.TintHelper
import listener.ConfirmListener

@SuppressLint("UseCompatLoadingForDrawables")
class ConfirmOrCancelDialog(private val mContext: Context) :
    BaseBindingDialog<DialogConfirmOrCancelBinding>(
        mContext
    ) {

    private var listener: ConfirmListener? = null // 点击确认监听者

    override fun setupViews(context: Context) {
        // 设置Dialog的宽高
        val params = window?.attributes
        val outMetrics = context.applicationContext.resources.displayMetrics
        // Same 3/4 screen width as the single-button dialog; for a 720-pixel screen, 720 * 3 / 4 =
        // 540 pixels.
        params?.width = outMetrics.widthPixels * 3 / 4
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        // Overrides the base class's setCancelable(true), which runs before setupViews.
        setCancelable(false)
        getBinding().tvAffirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        getBinding().tvCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        getBinding().tvNeutral.setOnClickListener {
            listener?.onNeutral()
            dismiss()
        }
    }

    override fun createBinding(): DialogConfirmOrCancelBinding {
        return DialogConfirmOrCancelBinding.inflate(LayoutInflater.from(context))
    }

    fun setAffirmText(affirm: String): ConfirmOrCancelDialog {
        getBinding().tvAffirm.text = affirm
        return this
    }

    fun setCancelText(cancel: String): ConfirmOrCancelDialog {
        getBinding().tvCancel.text = cancel
        return this
    }
    fun setContentText(content: String): ConfirmOrCancelDialog {
        getBinding().tvContent.text = content
        // An empty string hides the content view and removes its space; any other text shows it
        // again.
        getBinding().tvContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setCancelHidden(cancelHidden: Boolean): ConfirmOrCancelDialog {
        // Passing true hides the cancel view with GONE; the neutral view stays as it is.
        getBinding().tvCancel.visibility = if (cancelHidden) View.GONE else View.VISIBLE
        return this
    }

    fun setDialogTitle(title: String): ConfirmOrCancelDialog {
        getBinding().tvTitle.text = title
        getBinding().tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun setListener(listener: ConfirmListener?): ConfirmOrCancelDialog {
        this.listener = listener
        return this
    }

    fun setIcon(iconRes: Int): ConfirmOrCancelDialog {
        // Only this drawable gets the background colour behind it.
        if (iconRes == R.drawable.icon_with_background) {
            getBinding().ivIcon.setBackgroundColor(mContext.resources.getColor(R.color.icon_background))
        }
        getBinding().ivIcon.setImageDrawable(mContext.getDrawable(iconRes))
        // Replaces the plain drawable set above when a tinted copy comes back; a null result
        // leaves the plain one showing.
        val tintedDrawable = TintHelper.getTintedDrawable(mContext, iconRes, R.color.icon_tint)
        tintedDrawable?.let {
            getBinding().ivIcon.setImageDrawable(tintedDrawable)
        }
        return this
    }
}
