/*
 * Tests the feedback list and its detail view. setUp signs in and posts one feedback, with an
 * image key and a video key, straight to the server's feedback endpoint using the user's token. It
 * then adds one reply row to that feedback's conversation. Each test opens the list, waits for the
 * feedback text, then replies, deletes or opens attachments. It checks both what the screen shows
 * and what the server holds.
 */
package com.norbelia.total.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.R
import com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import testing.TestServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AGFeedbackListActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TestServer.server
    private lateinit var user: Server.User
    /**
     * This is the server id of the feedback made in setUp. Conversation rows and asserts match on
     * it.
     */
    private var id = 0

    /** A feedback with an image and a video, sent as the app sends it, and the server's reply to it. */
    @Before
    fun setUp() {
        user = FeedbackTesting.login()
        // The request is sent over HTTP before any screen opens, so the list has data. The
        // Authorization value is token- followed by the user id.
        val send = URL("${server.url}/api/v2/feedback").openConnection() as HttpURLConnection
        send.doOutput = true
        send.setRequestProperty("Authorization", "token-${user.id}")
        send.setRequestProperty("Content-Type", "application/json")
        send.outputStream.use { it.write("""{"content":"页面打不开","category":"意见反馈","files":[{"key":"feedback/a/1.png","isVideo":false},{"key":"feedback/a/2.mp4","isVideo":true}]}""".toByteArray()) }
        // A non-200 answer fails setUp before any screen is launched.
        assertEquals(200, send.responseCode)
        synchronized(server) {
            // This takes the first feedback of this user. Server reads and writes happen under its
            // lock.
            id = (server.feedbacks.first { it["user_id"] == user.id }["id"] as Number).toInt()
            // One reply row is tied to the feedback through feedback_id, and the detail test waits
            // for its text.
            server.conversations.add(linkedMapOf("id" to id, "feedback_id" to id.toLong(), "message" to "请提供截图", "is_reply" to 1))
        }
    }

    /**
     * True while at least one node with this text exists. It is meant for polling inside
     * waitUntil.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun openList() = ActivityScenario.launch(AGFeedbackListActivity::class.java).also {
        // This waits up to 15 s for the seeded feedback to appear before the caller acts.
        compose.waitUntil(15_000) { shows("页面打不开") }
    }

    private fun nextStarted(scenario: ActivityScenario<AGFeedbackListActivity>): Intent {
        lateinit var intent: Intent
        // The intent is read on the main thread through onActivity, and it is consumed.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    @Test
    fun messageSentInTheDetailAppearsInTheConversation() {
        openList().use {
            compose.onNodeWithText("页面打不开").performClick()
            compose.waitUntil(15_000) { shows("请提供截图") }
            compose.onNodeWithText("回复内容").performTextInput("还是打不开")
            compose.onNodeWithText("发送").performClick()
            // The input field shows the typed text too, so only nodes without a text-input action
            // count as the sent message.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("还是打不开") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(synchronized(server) { server.conversations.any { it["message"] == "还是打不开" && (it["feedback_id"] as Number).toInt() == id } })
        }
    }

    @Test
    fun deleteRemovesTheFeedback() {
        openList().use {
            compose.onNodeWithText("页面打不开").performClick()
            // This picks the last button-role node other than send. The choice depends on the
            // order of buttons in the detail view.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("发送")).onLast().performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            compose.waitUntil(15_000) { !shows("页面打不开") }
            // The feedback must also be gone from the server, matched by the id from setUp.
            assertTrue(synchronized(server) { server.feedbacks.none { (it["id"] as Number).toInt() == id } })
        }
    }

    @Test
    fun attachmentsOpenThePreviewAndThePlayer() {
        openList().use { scenario ->
            compose.onNodeWithContentDescription("反馈图片").performClick()
            val preview = nextStarted(scenario)
            // The preview gets the image's full server file URL in the image_uri extra.
            assertEquals(listOf(AGImagePreviewActivity::class.java.name, "${server.url}/files/feedback/a/1.png"), listOf(preview.component!!.className, preview.getStringExtra("image_uri")))
            val shown = Robolectric.buildActivity(AGImagePreviewActivity::class.java, preview).setup().get()
            shown.requireViewById<View>(R.id.closeButton).performClick()
            assertTrue(shown.isFinishing)

            compose.onNodeWithText("视频").performClick()
            val player = nextStarted(scenario)
            // The player gets the video's full server file URL in the uri extra.
            assertEquals("${server.url}/files/feedback/a/2.mp4", player.getStringExtra("uri"))
            val playing = Robolectric.buildActivity(AGVideoPlayerActivity::class.java, player).setup().get()
            val content = playing.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            // The player's first content view must hold a VideoView as its first child.
            assertTrue(content.getChildAt(0) is VideoView)
        }
    }
}
