package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.norbelia.total.utils.MarketLauncher
import com.norbelia.total.utils.TextCopier
import com.norbelia.total.utils.VendorChecks
import com.norbelia.total.viewmodel.AGViewModel
import ja.AGAboutScreen
import tb.AGBack
import v9.AboutRes

class AGAboutActivity : BaseActivity() {

    val viewModel: AGViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before composition. The about screen is only drawn once appData holds a
        // value.
        viewModel.loadData()

        setContent {
            AGBack(
                title = AboutRes.title,
                content = {
                    val adminParams = viewModel.appData.value
                    if (adminParams != null) {
                        AGAboutScreen(adminParams) {
                            // Order matters: the market-URL check wins over every store-channel
                            // check, and the bundled market app is only the last fallback.
                            when {
                                VendorChecks.usesMarketUrl() -> {
                                    // Copies the URL to the clipboard instead of opening it.
                                    viewModel.getMarketUrl { url -> TextCopier.copy(this@AGAboutActivity, url) }
                                }

                                VendorChecks.isStoreChannel() || VendorChecks.isAppStoreChannel() || VendorChecks.isVendorStoreChannel() || VendorChecks.isPartnerStoreChannel() -> {
                                    MarketLauncher.openAppStore(this@AGAboutActivity)
                                }

                                else -> {
                                    MarketLauncher.openMarketApp(this@AGAboutActivity, "com.norbelia.market", viewModel)
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
