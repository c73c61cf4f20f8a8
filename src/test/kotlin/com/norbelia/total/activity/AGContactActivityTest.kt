/*
 * Checks that the contact screen shows the tvQq and tvEmail values served by the test server, and
 * that each copy button puts its matching value on the clipboard.
 */
package com.norbelia.total.activity

import android.content.ClipboardManager
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.R
import com.norbelia.total.activity.ToolsTesting.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGContactActivityTest {

    @Test
    fun showsAndCopiesTheServersContactDetails() {
        TestServer.server
        ActivityScenario.launch(AGContactActivity::class.java).use { scenario ->
            scenario.onActivity { contact ->
                val qq = contact.findViewById<TextView>(R.id.tvQq)!!
                // The values load asynchronously, so the test waits on the tvQq text before it
                // reads either field.
                until { qq.text.toString() == "800000001" }
                assertEquals("support@vendor.example", contact.findViewById<TextView>(R.id.tvEmail)!!.text.toString())
                val clipboard = contact.getSystemService(ClipboardManager::class.java)!!
                contact.findViewById<TextView>(R.id.copyQq)!!.performClick()
                // Each copy replaces the primary clip, so item 0 holds the value that was just
                // copied.
                assertEquals("800000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
                contact.findViewById<TextView>(R.id.copyEmail)!!.performClick()
                assertEquals("support@vendor.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
            }
        }
    }
}
