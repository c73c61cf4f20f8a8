/*
 * Shows one Compose switch whose starting value comes from the default MMKV under "ad_shield",
 * false when unset. Each toggle updates the switch state and hands the new value to
 * AdsLauncher.setAdShield. This screen reads the key but never writes it.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ads.AdsLauncher
import app.ui.compose.AGBack
import app.ui.compose.AGSwitchItems
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

/** Ad settings: the switch that turns personalised ads off, kept under "ad_shield". */
@AndroidEntryPoint
class AGADSettingActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps the value across recompositions but not across recreation of the
            // activity, when it is read from MMKV again.
            val shield = remember { mutableStateOf(MMKV.defaultMMKV().decodeBool("ad_shield", false)) }
            AGBack(titleId = R.string.ad_settings, content = {
                AGSwitchItems(R.string.ad_shield_personal, shield.value, {
                    shield.value = it
                    AdsLauncher.setAdShield(it)
                }, secondaryText = stringResource(R.string.ad_shield_personal_desc))
            })
        }
    }
}
