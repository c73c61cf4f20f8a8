/*
 * Replaces the signed-in user's phone number through the modify-phone screen, which needs the new
 * number, the SMS code the test server records for it, and a confirm. The test passes only if the
 * screen finishes and both the server's user record and LoginManager's stored user info hold the
 * new number.
 */
package com.norbelia.total.activity

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.norbelia.total.activity.AccountTesting.shows
import com.norbelia.total.activity.AccountTesting.signedIn
import com.norbelia.total.activity.AccountTesting.until
import com.norbelia.total.utils.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGModifyPhoneActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TestServer.server

    @Test
    fun newPhoneProvedByItsSmsCodeReplacesTheOld() {
        val user = signedIn()
        val screen = Robolectric.buildActivity(AGModifyPhoneActivity::class.java).setup().get()
        // The number from AccountTesting.signedIn, 13600136000, appears masked as 136****6000 once
        // the screen has loaded.
        compose.waitUntil(15_000) { compose.shows("136****6000") }
        // Field 0 takes the new number, field 1 the code.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("13512340000")
        compose.onNodeWithText("获取验证码").performClick()
        until { server.smsCode("13512340000") != null }
        // Non-null here, since the wait above ended only once a code existed.
        fields[1].performTextInput(server.smsCode("13512340000")!!)
        compose.onNodeWithText("确定").performClick()
        until { screen.isFinishing }
        // user is the server's own record, so the change shows on it directly.
        assertEquals("13512340000", user.phone)
        assertEquals("13512340000", LoginManager.getUserInfo()!!.phone)
    }
}
