/*
 * Covers the weather card, the weather worker's notification and switching that notification off.
 * Before each test the server is started and WorkManager's static instances are cleared, so the
 * next getInstance binds to this test's Application. The card test feeds a GPS fix through the
 * shadow LocationManager. The worker test runs one WeatherWorker and reads its notification. The
 * last test schedules the periodic work, taps the switch, and expects the unique work cancelled,
 * the preference false and the notification gone.
 */
package com.norbelia.total.activity

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.startup.AppStarter
import com.norbelia.total.activity.ToolsTesting.shows
import com.norbelia.total.activity.ToolsTesting.until
import com.norbelia.total.worker.WeatherWorker
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGWeatherComposeActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter, so each use reads the current test's Application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun freshWorkManager() {
        TestServer.server
        // WorkManager is a process-wide singleton: drop the one an earlier test's Application made.
        Class.forName("androidx.work.impl.WorkManagerImpl").let { c ->
            listOf("sDelegatedInstance", "sDefaultInstance").forEach { c.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
    }

    @Test
    fun theCardShowsTheServersForecastForThePosition() {
        // Both location permissions, so the screen can read the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // A current time keeps the fix recent.
            latitude = 31.2; longitude = 121.5; time = System.currentTimeMillis()
        })
        ActivityScenario.launch(AGWeatherComposeActivity::class.java).use {
            // City and condition are separated by two spaces in the shown text.
            compose.waitUntil(15_000) { compose.shows("上海  多云") }
            compose.onNodeWithText("明天  阴  18~23°C").assertExists()
        }
    }

    @Test
    fun theWorkerPostsTheWeatherNotification() {
        val work = OneTimeWorkRequest.Builder(WeatherWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(work)
        // get() blocks on the future; any finished state ends the wait, so a failed run surfaces
        // at the next lines.
        until { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state?.isFinished == true }
        val shown = notifications.getNotification(WeatherWorker.NOTIFICATION_ID)
        // "android.text" is the notification's main text extra.
        assertEquals("北京 晴 18°C (9~21°C)", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun switchingTheNotificationOffCancelsTheWorkAndTheNotification() {
        // Schedules the periodic work; the wait below needs its first run to post the
        // notification.
        AppStarter.scheduleWeatherWork(app)
        until { notifications.getNotification(WeatherWorker.NOTIFICATION_ID) != null }
        ActivityScenario.launch(AGWeatherComposeActivity::class.java).use {
            compose.onNodeWithText("天气通知").performClick()
        }
        // The default is true, so false proves the switch stored false.
        assertFalse(MMKV.defaultMMKV().decodeBool("WEATHER_OPEN_NOTIFICATION", true))
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notification_work").get()
        // Exactly one work item under that unique name, and it is cancelled.
        assertEquals(listOf(WorkInfo.State.CANCELLED), periodic.map { it.state })
        assertNull(notifications.getNotification(WeatherWorker.NOTIFICATION_ID))
    }
}
