/*
 * Inflates the subclass's view binding right after the base onCreate has set the theme and bars,
 * then makes its root the content view. Reading binding before that throws, because the backing
 * field is lateinit.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 *
 * ViewBinding Activity 基类
 *
 */
abstract class AGBaseBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> ViewBinding
) :
    AGBaseActivity() {
    private lateinit var _binding: VB
    protected val binding: VB
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater) as VB
        setContentView(binding.root)
    }
}
