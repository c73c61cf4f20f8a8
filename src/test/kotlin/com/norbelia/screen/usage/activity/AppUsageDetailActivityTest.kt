package com.norbelia.screen.usage.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norbelia.screen.usage.UsageSeed
import com.norbelia.screen.usage.UsageSeed.HOUR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.Period
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AppUsageDetailActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    @Before fun setUp() { TestServer.server; UsageSeed.setUp() }
    @After fun tearDown() = UsageSeed.tearDown()

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun rowOpensDetailAndShareSendsTheReport() {
        UsageSeed.seedToday()
        val twoDaysAgo = Period.DAILY.start(2) + 10 * HOUR
        UsageSeed.use("org.a", twoDaysAgo, 2 * HOUR)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (find(main.window.decorView, "App A")!!.parent as View).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AppUsageDetailActivity::class.java.name, intent.component!!.className)

        ActivityScenario.launch<AppUsageDetailActivity>(intent).use { scenario ->
            compose.onNodeWithText("App A").assertExists()
            listOf("今日使用", "本周使用", "累计使用").forEach { compose.onNodeWithText(it).assertExists() }
            val weekHasBoth = twoDaysAgo >= Period.WEEKLY.start(0)
            compose.onAllNodesWithText("1小时0分钟").assertCountEquals(if (weekHasBoth) 1 else 2)
            compose.onAllNodesWithText("3小时0分钟").assertCountEquals(if (weekHasBoth) 2 else 1)

            compose.onNodeWithContentDescription("分享").performClick()
            var text = ""
            scenario.onActivity {
                text = shadowOf(it).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            }
            listOf("应用名称: App A", "包名: org.a", "今日使用: 1 hour\n", "累计使用: 3 hours\n", "共记录 2 天", "日均使用: 1 hour 30 minutes")
                .forEach { assertTrue(text, it in text) }
        }
    }
}
