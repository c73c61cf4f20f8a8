/*
 * Opens simple screens one at a time with the extras each reads, and checks what they show. Checks
 * cover toolbar titles and body text, the URL a WebView last loaded under Robolectric, and the
 * close button of the full web view. The debug and full screens must simply open, and the about
 * screen must show its description and version and offer the market app.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norbelia.total.R
import com.norbelia.total.activity.ToolsTesting.dialog
import com.norbelia.total.activity.ToolsTesting.shows
import com.norbelia.total.activity.ToolsTesting.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class PlainScreensTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * An explicit intent for activity A in the application context.
     */
    private inline fun <reified A : android.app.Activity> intent() = Intent(ApplicationProvider.getApplicationContext(), A::class.java)

    @Test
    fun showTextShowsItsTitleAndText() {
        // sub_text must become the toolbar title and text the body.
        ActivityScenario.launch<ShowTextActivity>(intent<ShowTextActivity>().putExtra("sub_text", "说明").putExtra("text", "正文内容")).use {
            it.onActivity { screen ->
                assertEquals("说明", screen.findViewById<Toolbar>(R.id.includeToolbar)!!.title)
                assertEquals("正文内容", screen.findViewById<TextView>(R.id.tvText)!!.text.toString())
            }
        }
    }

    @Test
    fun webViewLoadsItsAddressUnderItsTitle() {
        val url = "https://docs.vendor.example/page.md"
        ActivityScenario.launch<WebViewActivity>(intent<WebViewActivity>().putExtra("title", "帮助").putExtra("url", url)).use {
            it.onActivity { screen ->
                assertEquals("帮助", screen.findViewById<Toolbar>(R.id.includeToolbar)!!.title)
                // The shadow records what loadUrl received; no page is fetched.
                assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
            }
        }
    }

    @Test
    fun fullWebViewLoadsItsAddressAndCloses() {
        val url = "https://docs.vendor.example/full.md"
        ActivityScenario.launch<WebViewFullActivity>(intent<WebViewFullActivity>().putExtra("url", url)).use {
            it.onActivity { screen ->
                assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
                screen.findViewById<android.view.View>(R.id.btnClose)!!.performClick()
                // Closing must finish the screen at once, inside the same callback.
                assertTrue(screen.isFinishing)
            }
        }
    }

    @Test
    fun debugScreenShowsItsText() {
        ActivityScenario.launch(AGDebugActivity::class.java).use {
            compose.onNodeWithText("这是一个测试页面。。").assertExists()
        }
    }

    @Test
    fun fullScreenOpens() {
        ActivityScenario.launch(FullActivity::class.java).use {
            // The screen must still be open once launched.
            it.onActivity { screen -> assertFalse(screen.isFinishing) }
        }
    }

    @Test
    fun aboutShowsTheAppAndOffersTheMarketApp() {
        // Starts the shared server that the about screen's market entry reads.
        TestServer.server
        ActivityScenario.launch(AGAboutActivity::class.java).use {
            // Waits for the app's description to load.
            compose.waitUntil(15_000) { compose.shows("查看每个应用的使用时长") }
            compose.onNodeWithText("版本 1.0.0").assertExists()
            compose.onNodeWithText("应用市场").performClick()
            // The market app is not installed here, so its entry must lead to the install dialog.
            until { dialog("安装应用") != null }
        }
    }
}
