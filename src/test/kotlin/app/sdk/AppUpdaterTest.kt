package app.sdk

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.norbelia.total.activity.ShowTextActivity
import com.norbelia.total.activity.ToolsTesting.confirm
import com.norbelia.total.activity.ToolsTesting.dialog
import com.norbelia.total.activity.ToolsTesting.until
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.MarketUpdateUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.DownloadPathProvider
import testing.TestServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    private val own = TestServer.server.apps["com.norbelia.screen.usage"]!!

    @Test
    fun aNewerVersionIsOfferedAndDownloadedToTheInstallStep() {
        synchronized(TestServer.server) { own["version_code"] = 2 }
        try {
            ActivityScenario.launch(ShowTextActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    AppUpdater.update(activity)
                    confirm("版本更新")
                    var install: Intent? = null
                    until { (shadowOf(activity).nextStartedActivity ?: install).also { install = it } != null }
                    assertEquals(Intent.ACTION_VIEW, install!!.action)
                    assertEquals("application/vnd.android.package-archive", install!!.type)
                    assertTrue(File(DownloadPathProvider.getDownloadPath(activity), "com.norbelia.screen.usage.apk").length() > 0)
                }
            }
        } finally {
            synchronized(TestServer.server) { own["version_code"] = 1 }
        }
    }

    @Test
    fun anEqualVersionIsUpToDate() {
        ActivityScenario.launch(ShowTextActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                AppUpdater.update(activity)
                val params = runBlocking { BaseApi.INSTANCE.getAGApi().networkOtherParams(activity.packageName).data }
                MarketUpdateUtils.checkUpdate(activity, params)
                assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
                val end = System.currentTimeMillis() + 1_000
                until { System.currentTimeMillis() > end }
                assertNull(dialog("版本更新"))
            }
        }
    }
}
