/*
 * Tests the feedback form against the shared test server. FeedbackTesting signs in one fixed user,
 * waits through TestServer.until, and registers a content provider under the media authority that
 * answers every query with temp image files. Each test opens the form, fills it in, and reads back
 * what the server stored: file keys under feedback/ and feedback records for this user. pickImages
 * drives the form's image slot, the chooser dialog and the gallery activity, then gives the
 * gallery's result back to the form.
 */
package com.norbelia.total.activity

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.R
import com.norbelia.total.image.material.activity.MaterialGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.TestServer
import java.io.File

/** What the feedback tests share: a logged-in user, waiting for other threads, MediaStore's images. */
object FeedbackTesting {
    /**
     * Signs the fixed user in on the test server and returns the server's record for it.
     */
    fun login(): Server.User = TestServer.signIn("13800138000", "反馈用户")

    /** Runs the main looper until [done], while uploads and requests answer on other threads. */
    fun waitFor(done: () -> Boolean) = TestServer.until(done)

    /** MediaStore's images: the picture files a test puts on the device. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        // uri, projection, selection and sort are all ignored. Every query returns all images,
        // with ids counting up from 1 in list order.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_data")).apply { images.forEachIndexed { i, f -> addRow(arrayOf(i + 1L, f.path)) } }
        override fun getType(uri: Uri) = "image/png"
        // The provider is read-only in effect: insert returns null, and delete and update report
        // zero rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * The companion shares this list across tests. setUp clears and refills it, so each
             * test sees three files.
             */
            val images = ArrayList<File>()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AGFeedBackActivityTest {
    private val server = TestServer.server
    private lateinit var user: Server.User

    @Before
    fun setUp() {
        user = FeedbackTesting.login()
        // The provider is registered under the media authority, so queries for media URIs reach
        // it.
        Robolectric.setupContentProvider(FeedbackTesting.MediaProvider::class.java, "media")
        FeedbackTesting.MediaProvider.images.clear()
        repeat(3) { i ->
            FeedbackTesting.MediaProvider.images += File.createTempFile("photo$i-", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, i.toByte())) }
        }
        // Granting image-read and camera permissions up front keeps permission prompts out of the
        // flow.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    }

    private fun open() = Robolectric.buildActivity(AGFeedBackActivity::class.java).setup().get()

    /** Tap the first free slot, choose images, pick [count] of them in the gallery and confirm. */
    private fun pickImages(activity: AGFeedBackActivity, count: Int) {
        activity.requireViewById<View>(R.id.ivAfb1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MaterialGalleryActivity::class.java.name, started.component!!.className)
        val gallery = Robolectric.buildActivity(MaterialGalleryActivity::class.java, started).setup().get()
        // Gallery views are found by position: child 2 of the root is the grid and child 3 is the
        // confirm button. A layout change breaks these casts.
        val root = gallery.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        val grid = root.getChildAt(2) as GridView
        // This clicks items 0 through count − 1, selecting the first count images.
        repeat(count) { grid.performItemClick(null, it, it.toLong()) }
        (root.getChildAt(3) as Button).performClick()
        // The gallery's result code and intent are handed back to the form by hand.
        shadowOf(activity).receiveResult(started, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
    }

    /**
     * Keys are read under the server's lock and kept only when they start with feedback/.
     */
    private fun uploadedKeys() = synchronized(server) { server.files.keys.filter { it.startsWith("feedback/") }.toSet() }

    private fun sentFeedback() = synchronized(server) { server.feedbacks.filter { it["user_id"] == user.id } }

    @Test
    fun sendsTextWithTwoImagesAfterRemovingAThird() {
        val activity = open()
        activity.requireViewById<EditText>(R.id.etContent).setText("页面打不开")
        val before = uploadedKeys()
        pickImages(activity, 3)
        // This waits until three new keys are on the server and the third slot's delete button
        // shows, which means the form holds all three images.
        FeedbackTesting.waitFor { uploadedKeys().size == before.size + 3 && activity.requireViewById<View>(R.id.ivAfbDelete3).isShown }
        val keys = (uploadedKeys() - before).sorted()

        // Removing the first image deletes its own key on the server and from the upload order.
        activity.requireViewById<View>(R.id.ivAfbDelete1).performClick()
        FeedbackTesting.waitFor { !activity.requireViewById<View>(R.id.ivAfbDelete3).isShown }
        // Exactly one uploaded key has left the server, and single() fails if none or more than
        // one did.
        val removed = (keys.toSet() - uploadedKeys()).single()
        @Suppress("UNCHECKED_CAST")
        val order = AGFeedBackActivity::class.java.getDeclaredField("uploadOrder").apply { isAccessible = true }.get(activity) as List<String>
        assertTrue(removed !in order && order.size == 2)

        activity.requireViewById<View>(R.id.btnSubmit).performClick()
        FeedbackTesting.waitFor { sentFeedback().isNotEmpty() }
        val sent = sentFeedback().single()
        assertEquals("页面打不开", sent["content"])
        // The sent entries carry full file URLs under qiniuKey. The expected set maps the two kept
        // keys to the server's file URL form, and order is ignored.
        assertEquals((keys - removed).map { "${server.url}/files/$it" }.toSet(), (sent["files"] as List<*>).map { (it as Map<*, *>)["qiniuKey"] }.toSet())
    }

    @Test
    fun textOfExactlyTheLimitIsSent() {
        val activity = open()
        // Before anything is typed the submit button shows, in its disabled colour.
        val submit = activity.requireViewById<View>(R.id.btnSubmit)
        // The cast fails unless the background is a ColorDrawable.
        assertEquals(activity.getColor(R.color.submit_disabled), (submit.background as ColorDrawable).color)
        // Pasted text past the limit is cut to it, and the button takes the text that is left.
        activity.requireViewById<EditText>(R.id.etContent).setText("好".repeat(1050))
        assertTrue(submit.isEnabled)
        activity.requireViewById<View>(R.id.btnSubmit).performClick()
        FeedbackTesting.waitFor { sentFeedback().isNotEmpty() }
        assertEquals(1000, (sentFeedback().single()["content"] as String).length)
    }

    @Test
    fun contactIsCheckedForTheChosenType() {
        val activity = open()
        activity.requireViewById<EditText>(R.id.etContent).setText("建议增加夜间模式")
        // 12345 is not a valid phone number, so the form must refuse to submit under the contact
        // type it starts with.
        activity.requireViewById<EditText>(R.id.etContact).setText("12345")
        activity.requireViewById<View>(R.id.btnSubmit).performClick()
        // The toast is posted to the main looper, so the looper is drained before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
        // Nothing was sent to the server for this user.
        assertTrue(sentFeedback().isEmpty())
    }
}
