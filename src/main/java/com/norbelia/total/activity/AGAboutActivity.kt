/*
 * Shows the About screen for data held by AGViewModel. That view model is built through
 * AppComponent's factory, and onCreate asks it to load before composing. The screen is drawn only
 * once appData has a value. Its single action picks a store-related step by distribution channel:
 * copy a fetched market URL, open the market, or open a package detail page.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.viewmodel.AGViewModel
import ja.AGAboutScreen
import app.ui.compose.AGBack
import v9.AboutRes

class AGAboutActivity : AGBaseActivity() {

    /**
     * Wraps the default factory so that the viewModels() delegate below builds AGViewModel through
     * AppComponent.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: AGViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when the activity is recreated.
        viewModel.loadData()

        setContent {
            AGBack(
                title = AboutRes.title,
                content = {
                    val adminParams = viewModel.appData.value
                    if (adminParams != null) {
                        AGAboutScreen(adminParams) {
                            // Channels are checked in order and the first match wins. The Huawei
                            // check comes before all the others.
                            when {
                                ChannelUtils.isHuaweiChannel -> {
                                    // On this channel the market URL is copied to the clipboard,
                                    // not opened.
                                    viewModel.getMarketUrl { url -> ClipboardUtils.copyToClipboard(this@AGAboutActivity, url) }
                                }

                                ChannelUtils.isHonorChannel || ChannelUtils.isXiaomiChannel || ChannelUtils.isOppoChannel || ChannelUtils.isVivoChannel -> {
                                    AppNavigator.openMarket(this@AGAboutActivity)
                                }

                                else -> {
                                    // Any channel not matched above falls through to this package
                                    // detail page, with the view model passed along.
                                    AppNavigator.openPackageDetail(this@AGAboutActivity, "com.norbelia.market", viewModel)
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
