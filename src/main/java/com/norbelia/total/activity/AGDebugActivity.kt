/*
 * onCreate only sets the Compose content to the lambda held by DebugActivityComposables, so this
 * screen's layout and behaviour are defined entirely in that lambda.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import com.norbelia.total.activity.DebugActivityComposables

@AndroidEntryPoint
class AGDebugActivity : Hilt_AGDebugActivity() {
    private val tag = "AGDebugActivity"

    // 需要修改这里修改页面名称

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 写业务框架

        setContent(content = DebugActivityComposables.debugActivityLambda)

    }
}
