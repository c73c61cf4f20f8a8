/*
 * Tests choosing an avatar in the gallery and uploading it. AvatarMediaProvider, registered under
 * the "media" authority, answers every query with one row that points at a temporary file, so the
 * gallery lists exactly that file. The test opens personal information, taps the avatar entry and
 * builds the gallery from the intent started for a result. It taps the first grid item and hands
 * the gallery's result back. It then waits for the server user's avatar and compares the stored
 * bytes with the file's.
 */
package com.norbelia.total.activity

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.activity.AccountTesting.shows
import com.norbelia.total.activity.AccountTesting.signedIn
import com.norbelia.total.activity.AccountTesting.until
import com.norbelia.total.image.material.activity.MaterialGalleryActivity
import com.norbelia.total.utils.Md5Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MediaStore with one picture: the file the test put on the device. */
class AvatarMediaProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores uri, projection, selection and sort order: every query yields one row with id 1 and
     * the file's path in _data.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "_data")).apply { addRow(arrayOf(1L, photo.path)) }
    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes are not supported: insert returns null and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Created once per class load with six fixed bytes, enough for the upload to be compared
         * byte for byte.
         */
        val photo: File = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10)) }
    }
}

@RunWith(RobolectricTestRunner::class)
class AGPersonalInformationActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = TestServer.server

    @Test
    fun avatarChosenInTheGalleryIsUploadedAndSetOnTheServer() {
        val user = signedIn()
        Robolectric.setupContentProvider(AvatarMediaProvider::class.java, "media")
        // Granted up front so the screen can read images and use the camera without a runtime
        // request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val info = Robolectric.buildActivity(AGPersonalInformationActivity::class.java).setup().get()
        // Waits until the signed-in user's phone number has loaded.
        compose.waitUntil(15_000) { compose.shows("13600136000") }
        compose.onNodeWithText("头像").performClick()
        val started = shadowOf(info).nextStartedActivityForResult.intent
        val gallery = Robolectric.buildActivity(MaterialGalleryActivity::class.java, started).setup().get()
        // Reached by position: the content root is a LinearLayout whose third child is the
        // GridView, so a layout change there breaks these casts.
        val root = gallery.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (root.getChildAt(2) as GridView).performItemClick(null, 0, 0)
        shadowOf(info).receiveResult(started, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        until { user.avatar.isNotEmpty() }
        // The part of the avatar URL after "/files/" is the key in the server's file map.
        val key = user.avatar.substringAfter("/files/")
        // The key must lie under avatar_user, the package name and the MD5 of the user id; the key
        // itself is the failure message.
        assertTrue(key, key.startsWith("avatar_user/${info.packageName}/${Md5Utils.md5(user.id.toString())}/"))
        assertArrayEquals(AvatarMediaProvider.photo.readBytes(), synchronized(server) { server.files[key] })
    }
}
