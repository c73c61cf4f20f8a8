package com.norbelia.total.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import server.Server
import testing.TestServer

/** Helpers of the account tests: a signed-in server user, waiting on the server, finding views by text. */
internal object AccountTesting {
    val server: Server get() = TestServer.server

    /** A server user signed in on this device, as a finished login leaves it. */
    fun signedIn(nickname: String = "账号用户"): Server.User = TestServer.signIn("13600136000", nickname)

    fun until(done: () -> Boolean) = TestServer.until(done)


    fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The views under [root] of type [T], depth first. */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the view showing [text] under [root] (a dialog's buttons, for instance). */
    fun clickText(root: View, text: String) {
        until { views<TextView>(root).any { it.text.toString() == text } }
        views<TextView>(root).first { it.text.toString() == text }.performClick()
    }
}
