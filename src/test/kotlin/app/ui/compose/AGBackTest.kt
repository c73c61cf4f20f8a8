package app.ui.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.AGLanguageComposeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The top bar's back arrow as it is drawn (native graphics; this test needs no server). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AGBackTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun backArrowPointsLeft() {
        ActivityScenario.launch(AGLanguageComposeActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // The back button: the clickable node at the top left.
            val back = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top * 10_000 + it.boundsInRoot.left }.boundsInRoot
            scenario.onActivity { activity ->
                val view = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                val background = bitmap.getPixel(back.left.toInt() + 1, back.top.toInt() + 1)
                val middle = back.center.x.toInt()
                // The arrow's head, the most of its ink, is on the left of the button's middle.
                fun ink(xs: IntRange) = xs.sumOf { x -> (back.top.toInt() until back.bottom.toInt()).count { y -> bitmap.getPixel(x, y) != background } }
                val left = ink(back.left.toInt() until middle)
                val right = ink(middle until back.right.toInt())
                assertTrue("ink left $left, right $right", left > right * 3 / 2)
            }
        }
    }
}
