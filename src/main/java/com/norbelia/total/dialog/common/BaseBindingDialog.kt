/*
 * Base dialog that creates a view binding when constructed and, on create, shows its root in a
 * title-less, transparent, centered, wrap-content window. Subclasses supply the binding and finish
 * in setupViews, which runs last, so its window settings and cancelable flag replace these
 * defaults.
 */
package com.norbelia.total.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context?) :
    Dialog(
        context!!
    ) {

    private lateinit var _binding: VB

    protected fun getBinding(): VB = _binding

    protected abstract fun createBinding(): VB

    /**
     * The binding is made here rather than in onCreate so that subclass setters can fill views
     * before show(); the subclass override runs before the subclass's own fields are set.
     */
    init {
        _binding = createBinding()
    }

    protected abstract fun setupViews(context: Context)

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (!this::_binding.isInitialized) {
            _binding = createBinding()
        }
        setContentView(getBinding().root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params

        setCancelable(true)

        setupViews(context)
    }
}
