/*
 * Tests the usage main screen. UsageSeed sets up fake usage before each test and is torn down
 * after it. start() builds the activity and drains the main looper. texts() flattens the pager
 * into strings, so the asserts can look for app names, per-app times and the total. The refresh
 * test adds usage after the first load and reloads through a menu item.
 */
package com.norbelia.screen.usage.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.UsageSeed
import com.norbelia.screen.usage.UsageSeed.HOUR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * TestServer.server is read for its side effect alone, since its value is dropped.
     * UsageSeed.setUp must run before any seed or use call.
     */
    @Before fun setUp() { TestServer.server; UsageSeed.setUp() }
    @After fun tearDown() = UsageSeed.tearDown()

    /**
     * This is a depth-first walk. A TextView gives its own text, a ViewGroup gives its children's
     * texts in child order, and any other view gives nothing. TextView is matched first, so any
     * TextView subclass counts as text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs work posted during setup. Without it the pager may still be empty when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun tabsListEachAppWithItsTimeAndTheTotal() {
        UsageSeed.seedToday()
        val activity = start()
        val tabs = activity.requireViewById<TabLayout>(R.id.viewIdS)
        assertEquals(listOf("今天", "本周", "本月", "今年"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = texts(activity.requireViewById<ViewPager>(R.id.viewIdR))
        // The expected strings are 60, 30 and 15 minutes, which sum to 1 h 45 min. page.toString()
        // is the failure message, so a failure lists every text that was found.
        assertTrue(page.toString(), page.containsAll(listOf("总计：1小时45分钟", "App A", "1小时0分钟", "App B", "0小时30分钟", "App C", "0小时15分钟")))
    }

    @Test
    fun refreshShowsNewUsage() {
        UsageSeed.seedToday()
        val activity = start()
        // This adds a quarter hour for org.c, starting half an hour before now. App C goes from 15
        // to 30 minutes and the total from 1 h 45 to 2 h 0. The "0小时15分钟" check proves the old
        // value is no longer shown.
        UsageSeed.use("org.c", UsageSeed.now - HOUR / 2, HOUR / 4)
        shadowOf(activity).clickMenuItem(R.id.viewIdI)
        shadowOf(Looper.getMainLooper()).idle()
        val page = texts(activity.requireViewById<ViewPager>(R.id.viewIdR))
        assertTrue(page.toString(), page.containsAll(listOf("总计：2小时0分钟", "0小时30分钟")) && "0小时15分钟" !in page)
    }
}
