package com.norbelia.total.activity

import androidx.lifecycle.ViewModelProvider
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.activity.base.AGBaseActivity

/** Base of secondary screens: an AGBaseActivity whose view models come from the app component. */
open class SecondaryBaseActivity : AGBaseActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
}
