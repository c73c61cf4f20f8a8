/*
 * Opens the share dialog from ShowTextActivity and checks two results. Its image view j4 must get
 * a bitmap drawable with a non-zero width. Confirming the dialog must put exactly
 * UrlHolder.getUrl() on the clipboard.
 */
package com.norbelia.total.utils

import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.R
import com.norbelia.total.activity.ShowTextActivity
import com.norbelia.total.activity.ToolsTesting.confirm
import com.norbelia.total.activity.ToolsTesting.dialog
import com.norbelia.total.activity.ToolsTesting.until
import httpheaders.UrlHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {

    @Test
    fun theShareDialogShowsAQrCodeAndCopiesTheLink() {
        ActivityScenario.launch(ShowTextActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                AppNavigator.showSupportDialog(activity)
                // The dialog, its custom view and the drawable can each still be null, so the test
                // polls until the whole chain resolves.
                until { dialog("分享应用")?.customView?.findViewById<ImageView>(R.id.j4)?.drawable != null }
                val qr = dialog("分享应用")!!.customView!!.findViewById<ImageView>(R.id.j4)!!.drawable as BitmapDrawable
                assertTrue(qr.bitmap.width > 0)
                confirm("分享应用")
                val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
                assertEquals(UrlHolder.getUrl(), clip.getItemAt(0).text.toString())
            }
        }
    }
}
