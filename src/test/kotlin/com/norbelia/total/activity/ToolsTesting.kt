package com.norbelia.total.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.TestServer
import java.time.Duration

/** Helpers of the tools tests (weather, currency, market, theme, ...). */
internal object ToolsTesting {
    /** Runs the main looper (and its clock) until [done] while the server and workers answer on their own threads. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** A server user signed in on this device. */
    fun signedIn(): Server.User = TestServer.signIn("13700137000", "工具用户")

    fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The showing message dialog whose title or message is [text]. */
    fun dialog(text: String): MessageDialog? = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>()
        .lastOrNull { it.isShow && (it.title?.toString() == text || it.message?.toString() == text) }

    /** Taps the OK button of the dialog [dialog] finds for [text]. */
    fun confirm(text: String) {
        until { dialog(text)?.dialogImpl?.btnSelectPositive?.isShown == true }
        dialog(text)!!.dialogImpl.btnSelectPositive.performClick()
    }
}
