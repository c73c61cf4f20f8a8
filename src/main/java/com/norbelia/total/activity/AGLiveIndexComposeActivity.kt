/*
 * Hosts a Compose weather screen driven by a Hilt-provided view model, which is bound to this
 * activity before content is set and starts permission handling afterwards.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGLiveIndexViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screen.account.AGWeatherScreen

@AndroidEntryPoint
class AGLiveIndexComposeActivity : Hilt_AGLiveIndexComposeActivity() {

    val viewModel: AGLiveIndexViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the screen receives an already-initialized view model.
        viewModel.initViewModel(this)
        setContent { AGWeatherScreen(viewModel) }
        viewModel.initPermission()
    }

}
