/*
 * Sets its Compose content from a shared lambda held by YouthModComposables, so this Hilt
 * entry-point activity holds none of the screen's UI itself.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import com.norbelia.total.activity.YouthModComposables

@AndroidEntryPoint
class YouthModActivity : Hilt_YouthModActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = YouthModComposables.youthModLambda)
    }
}
