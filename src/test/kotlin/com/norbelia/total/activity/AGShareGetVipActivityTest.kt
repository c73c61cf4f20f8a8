/*
 * Opens the share-for-VIP screen through a rule that launches it, then taps the screenshot-submit
 * button. The feedback screen must be started with isRequireImage set, and VipConfig.isLikeDone
 * must then be true.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norbelia.total.utils.VipConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AGShareGetVipActivityTest {
    @get:Rule val compose = createAndroidComposeRule<AGShareGetVipActivity>()

    @Test
    fun screenshotGoesToFeedbackWithAnImage() {
        compose.onNodeWithText("提交截图").performClick()
        // Robolectric records the start instead of opening the screen.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(AGFeedBackActivity::class.java.name, intent.component!!.className)
        // The extra defaults to false, so only an explicit true passes.
        assertTrue(intent.getBooleanExtra("isRequireImage", false) && VipConfig.isLikeDone)
    }
}
