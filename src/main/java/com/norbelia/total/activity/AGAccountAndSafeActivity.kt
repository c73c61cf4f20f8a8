/*
 * Hosts the account and security Compose screen. It passes that screen a view model from the
 * AppComponent-wrapped factory, and the activity itself.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screen.account.AccountAndSafeScreen

@AndroidEntryPoint
class AGAccountAndSafeActivity : AGBaseActivity() {

    /**
     * AccountAndSafeViewModel is created through this factory, not the default one.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AccountAndSafeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AccountAndSafeScreen(viewModel, this)
        }
    }

}
