/*
 * Checks that a signed-in user can send a gift request from the shop. The shop's button opens the
 * Compose suggestion screen, where the text field is filled in and submitted, and the request is
 * then found among the server's feedbacks. The empty compose rule attaches to whatever Compose
 * content is on screen, so it works with activities that Robolectric builds instead of one the
 * rule launches.
 */
package com.norbelia.total.activity.goods

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.norbelia.total.R
import com.norbelia.total.activity.integral.awaitUntil
import com.norbelia.total.activity.integral.next
import com.norbelia.total.activity.integral.pointsUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class NewGiftSuggestActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSignedInUserCanAskForANewGift() {
        val user = pointsUser()
        val shop = Robolectric.buildActivity(GiftExchangeActivity::class.java).setup().get()
        shop.requireViewById<android.view.View>(R.id.newGiftRequireBtn).performClick()
        val suggest = next<NewGiftSuggestActivity>(shop)
        // hasSetTextAction finds the editable field without relying on its label, which assumes
        // the screen has only one such field.
        compose.onNode(hasSetTextAction()).performTextInput("蓝牙音箱")
        compose.onNodeWithText("提交").performClick()
        // The screen finishing marks the end of the submit, after which the feedback is looked up
        // on the server.
        awaitUntil { suggest.isFinishing }
        // Looked up by user id under the lock, because feedbacks pile up across tests and are
        // written from the server's threads.
        val sent = synchronized(TestServer.server) { TestServer.server.feedbacks.first { it["user_id"] == user.id } }
        assertEquals("蓝牙音箱", sent["content"])
        assertEquals("gift", sent["category"])
    }
}
