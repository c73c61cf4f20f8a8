/*
 * Hosts the weather screen in Compose. The activity hands itself to its view model before
 * composing the screen with that same model, then starts the permission handling.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGWeatherViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screen.account.AGWeatherScreen

@AndroidEntryPoint
class AGWeatherComposeActivity : Hilt_AGWeatherComposeActivity() {
    val viewModel by viewModels<AGWeatherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        viewModel.initViewModel(this)
        setContent {
            AGWeatherScreen(agWeatherViewModel = viewModel)
        }

        // Called only after setContent, so the screen is already set when the permission work
        // begins.
        viewModel.initPermission()
    }
}
