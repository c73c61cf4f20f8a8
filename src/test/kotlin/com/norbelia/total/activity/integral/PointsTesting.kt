package com.norbelia.total.activity.integral

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.TestServer
import java.time.Duration
import kotlin.random.Random

/** A stand-in server user with [points], signed in as a finished login leaves the app. */
internal fun pointsUser(points: Long = 0): Server.User =
    TestServer.signIn("13900139000", "积分用户", points, 100_000L + Random.nextInt(900_000_000))

/** Runs the main looper until [done] while the server answers on other threads. */
internal fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** Starts the activity [from] started last (waiting for it: a server reply may start it), as Android would. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> next(from: Activity): T {
    awaitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent: Intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** Taps row [position] of a list once it is laid out. */
internal fun RecyclerView.tapRow(position: Int) {
    awaitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
