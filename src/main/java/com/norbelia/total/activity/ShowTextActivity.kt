/*
 * Shows a text from the launch intent under a toolbar set up with the sub_text extra. The base
 * binding activity inflates the layout, and this class fills it in onCreate.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.databinding.ActivityShowTextBinding
import com.norbelia.total.utils.ToolbarUtils

class ShowTextActivity : AGBaseBindingActivity<ActivityShowTextBinding>(ActivityShowTextBinding::inflate) {

    override fun getRootView(): View {
        return binding.contentLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent.getStringExtra("text")
        var subText = intent.getStringExtra("sub_text")
        // A missing sub_text becomes an empty string, so the toolbar setup always gets a non-null
        // value.
        if (subText == null) {
            subText = ""
        }

        binding.includeToolbar.agToolbar.let {
            ToolbarUtils.setupToolbar(this, subText, it)
        }

        // A null or empty text leaves the view with the text from the layout.
        if (!text.isNullOrEmpty()) {
            binding.tvText.text = text
        }
    }
}
