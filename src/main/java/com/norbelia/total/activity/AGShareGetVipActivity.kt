/*
 * A Compose screen with a description and three full-width buttons, all acting through
 * AppNavigator. The first opens the share dialog and the second opens the store listing. The third
 * sets VipConfig.isLikeDone and opens a feedback form that requires an image.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.AGBack
import com.norbelia.total.R
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.VipConfig
import dagger.hilt.android.AndroidEntryPoint

/** Share or rate the app, then send the screenshot as feedback; VIP is given once it is checked. */
@AndroidEntryPoint
class AGShareGetVipActivity : Hilt_AGShareGetVipActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGBack(titleId = R.string.share_get_vip, content = {
                Text(stringResource(R.string.share_get_vip_desc), Modifier.padding(16.dp))
                val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                Button({ AppNavigator.showSupportDialog(this@AGShareGetVipActivity) }, modifier) { Text(stringResource(R.string.share)) }
                Button({ AppNavigator.openMarketListing(this@AGShareGetVipActivity) }, modifier) { Text(stringResource(R.string.rate_app)) }
                Button({
                    // The flag is set when the button is tapped, before the feedback screen opens,
                    // so it stays set even if no feedback is then sent.
                    VipConfig.isLikeDone = true
                    // The category sent is the text of the screen's title.
                    AppNavigator.sendFeedback(this@AGShareGetVipActivity, category = getString(R.string.share_get_vip), isRequireImage = true)
                }, modifier) { Text(stringResource(R.string.send_screenshot)) }
            })
        }
    }
}
