/*
 * Walks the app from its launcher intent as a user would. Each activity is built by Robolectric,
 * the main looper is drained, its visible texts are printed and its window is drawn into a
 * numbered PNG. Started intents are taken from the application's shadow one at a time. The policy
 * screen is agreed to on the way, and the walk stops at MainActivity. Each visible toolbar menu
 * item is then clicked, and the screen it opens is captured the same way. Screens drawn in a
 * single colour are gathered in blank and fail the test at the end.
 */
package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.activity.MainActivity
import com.norbelia.total.activity.PolicyAgreementActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command: runs the app as Android does, prints and saves each screen it reaches (target/screens/). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    /**
     * This is a getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dir = File("target/screens").apply { mkdirs() }
    /**
     * Numbers the PNGs in visit order, so the files sort as 01-, 02-, and so on.
     */
    private var count = 0
    private val blank = mutableListOf<String>()

    /**
     * Runs 40 rounds of draining the main looper with 25 ms pauses, about a second in all, so work
     * posted from other threads can arrive and run.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their whole subtrees add no text.
        !view.isShown -> emptyList()
        // Compose roots are read through merged semantics, taking both plain and editable text.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    /** Starts the intent's activity, shows it unless it passes straight on, and returns it. */
    private fun open(intent: Intent): Activity {
        // The intent's component names the class to build. setup() runs create, start, postCreate,
        // resume and visible.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        // An activity that finished during setup, such as a screen that only forwards to the next
        // one, is logged but not drawn.
        if (activity.isFinishing) return activity.also { println("== ${activity.javaClass.simpleName} (passes on)") }
        val decor = activity.window.decorView
        println("== ${activity.javaClass.simpleName}\n" + texts(decor).joinToString("\n") { "   $it" })
        // createBitmap throws on a width or height of 0, so this relies on setup and settle having
        // laid out the decor.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val colors = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.distinct()
        // Fewer than two distinct pixel colours means the window drew nothing over its background.
        if (colors.size < 2) blank += activity.javaClass.simpleName
        // For example, the third screen opened, if it is MainActivity, becomes
        // 03-MainActivity.png. PNG is lossless, so the quality value of 100 has no effect.
        File(dir, "%02d-%s.png".format(++count, activity.javaClass.simpleName)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun start() {
        // Touching the lazy server starts it and sets server.url before the app reads it.
        TestServer.server
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Follows each screen's next started intent until MainActivity is reached or no intent is
        // left. The cast below throws if the chain ends anywhere else.
        while (intent != null && activity !is MainActivity) {
            activity = open(intent)
            if (activity is PolicyAgreementActivity) activity.requireViewById<View>(R.id.btnAgree).performClick()
            intent = next()
        }
        val main = activity as MainActivity
        settle()
        val menu = main.requireViewById<Toolbar>(R.id.viewIdA).menu
        for (item in (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }) {
            println("-- menu: ${item.title}")
            // Drops intents left by earlier screens, so that after the click next() sees only what
            // this item started.
            while (next() != null) Unit
            shadowOf(main).clickMenuItem(item.itemId)
            settle()
            // An item that starts no activity is only logged by its title.
            next()?.let { open(it) }
        }
        assertTrue("screens that draw nothing: $blank", blank.isEmpty())
    }
}
