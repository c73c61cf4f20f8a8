/*
 * Shows the currency screen in Compose: onCreate gets the activity-scoped view model, starts
 * loading its data, then renders CurrencyScreen inside FeedBackScaffold.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.viewmodel.AGCurrencyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.feedback.FeedBackScaffold
import app.currency.CurrencyScreen

@AndroidEntryPoint
class AGCurrencyActivity : Hilt_AGCurrencyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: AGCurrencyViewModel by viewModels()
        // Called on every onCreate, including recreation, while the view model instance itself is
        // kept.
        viewModel.getData(this)
        setContent {
            FeedBackScaffold {
                CurrencyScreen(viewModel)
            }
        }
    }
}
