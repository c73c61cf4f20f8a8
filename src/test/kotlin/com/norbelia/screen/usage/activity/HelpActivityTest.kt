/*
 * Builds the help screen, checks that its message mentions the usage access permission, then taps
 * the self-promotion view and checks that a view intent opens the full app's store page.
 */
package com.norbelia.screen.usage.activity

import android.content.Intent
import android.widget.TextView
import com.norbelia.screen.usage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    @Test
    fun helpOpensAndLinksToTheFullApp() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertTrue(activity.requireViewById<TextView>(R.id.help_message).text.contains("使用情况访问权限"))
        activity.requireViewById<android.view.View>(R.id.self_promotion).performClick()
        // The click only records the started intent on the shadow, and nextStartedActivity takes
        // it off that queue. It is null if nothing was started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://f-droid.org/packages/org.example.usagedirect", intent.dataString)
    }
}
