/*
 * Hosts the chart selection screen: sets the toolbar title and places a chart selection fragment
 * into the layout's container.
 */
package com.norbelia.screen.usage.activity

import android.os.Bundle

import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.activity.fragment.ChartSelectionFragment
import com.norbelia.screen.usage.databinding.ActivityFragmentBinding
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.utils.ToolbarUtils

class ChartsActivity : AGBaseBindingActivity<ActivityFragmentBinding>(ActivityFragmentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToolbarUtils.setupToolbarWithResource(this, R.string.stringIdL, binding.toolbar.agToolbar)

        // This runs on every onCreate, so after a configuration change a fresh fragment replaces
        // whatever the fragment manager restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.viewIdG, ChartSelectionFragment()).commit()
    }
}
