/*
 * Hosts the Compose more-functions screen and uses build channel flags to decide how its market
 * entry opens. For the first channel flag, AGViewModel fetches a URL and hands it to
 * WebUtils.openUrl. Four other flags open the market directly through AppNavigator. Any other
 * channel opens the detail page of a fixed package, and the same view model is passed along.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screen.account.MoreFunctionScreen

@AndroidEntryPoint
class AGMoreFunctionComposeActivity : Hilt_AGMoreFunctionComposeActivity() {

    /**
     * Used for both the URL lookup and the package detail navigation.
     */
    val viewModel: AGViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MoreFunctionScreen(
                onClickMarket = {
                    if (ChannelUtils.isHuaweiChannel) {
                        // The URL comes back in this callback, so nothing opens until the view
                        // model delivers it.
                        viewModel.getMarketUrl {
                            WebUtils.openUrl(
                                this@AGMoreFunctionComposeActivity,
                                it
                            )
                        }
                    } else if (ChannelUtils.isHonorChannel ||
                        ChannelUtils.isXiaomiChannel ||
                        ChannelUtils.isOppoChannel ||
                        ChannelUtils.isVivoChannel
                    ) {
                        AppNavigator.openMarket(this@AGMoreFunctionComposeActivity)
                    } else {
                        // Fallback package used when none of the channel flags above is set.
                        val packageName = "com.norbelia.market"
                        AppNavigator.openPackageDetail(
                            activity = this@AGMoreFunctionComposeActivity,
                            packageName = packageName,
                            agViewModel = viewModel
                        )
                    }
                }
            )
        }
    }
}
