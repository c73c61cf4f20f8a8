/*
 * Shows the full-screen layout with no logic of its own. It only picks the full-screen bar style,
 * and the base binding activity inflates the layout.
 */
package com.norbelia.total.activity

import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityFullBinding

class FullActivity : AGBaseBindingActivity<ActivityFullBinding>(ActivityFullBinding::inflate) {
    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }

}
