/*
 * Checks the personalised-ads switch. It starts off, tapping its label stores ad_shield as true in
 * MMKV's default store, and it shows as on after the activity is recreated.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AGADSettingActivityTest {
    @get:Rule val compose = createAndroidComposeRule<AGADSettingActivity>()

    @Test
    fun personalisedAdsSwitchPersists() {
        compose.onNode(isToggleable()).assertIsOff()
        compose.onNodeWithText("关闭个性化广告").performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("ad_shield", false))
        // Recreating builds the screen again, so the on state must come from the stored value.
        compose.activityRule.scenario.recreate()
        compose.onNode(isToggleable()).assertIsOn()
    }
}
