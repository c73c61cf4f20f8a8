/*
 * Checks the market list against the server's app catalogue: paging, the install-or-open button on
 * each row, and search. The test adds 18 apps to the server so a second page exists, and removes
 * them in finally so later tests see the catalogue unchanged. One package is marked installed
 * through Robolectric's package manager. The test then reads row buttons, loads the next page
 * through the refresh layout and filters with the toolbar's SearchView.
 */
package com.norbelia.total.activity

import android.content.pm.PackageInfo
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.startup.AppStarter
import com.norbelia.total.R
import com.norbelia.total.activity.ToolsTesting.texts
import com.norbelia.total.activity.ToolsTesting.until
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AGMarketActivityTest {

    /** The button text on the row of the app named [name]. */
    private fun AGMarketActivity.action(name: String): String {
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.text == name } }
        return row.findViewById<android.widget.TextView>(R.id.marketAction)!!.let { if (it.isShown) it.text.toString() else "" }
    }

    @Test
    fun listsPagesAndSearchesTheServersAppsWithInstallOrOpen() {
        val server = TestServer.server
        // Eighteen packages, com.example.app1 to com.example.app18.
        val extra = (1..18).map { "com.example.app$it" }
        synchronized(server) {
            extra.forEach { server.apps[it] = mutableMapOf("name" to "示例应用$it", "package_name" to it, "version_name" to "1.0") }
        }
        try {
            // The market is reached after the privacy consent, whose set-up gives the lists their refresh header.
            AppStarter.initAfterPrivacy(ApplicationProvider.getApplicationContext())
            ActivityScenario.launch(AGMarketActivity::class.java).use { scenario ->
                scenario.onActivity { market ->
                    shadowOf(market.packageManager).installPackage(PackageInfo().apply {
                        // Installed with a version, so its row must offer "打开" (open) while an
                        // uninstalled app offers "安装" (install).
                        packageName = "com.norbelia.calculator"; versionName = "2.3.0"
                    })
                    // The server's first page of 15 (this app itself is left out), then the next page.
                    until { market.adapter.itemCount == 14 }
                    assertEquals("打开", market.action("计算器"))
                    assertEquals("安装", market.action("天气"))
                    val refresh = market.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
                    // Load-more starts only once the first refresh has returned to None.
                    until { refresh.state == RefreshState.None }
                    refresh.autoLoadMore()
                    until { market.adapter.itemCount >= 21 }
                    // Waiting for at least 21 and then asserting exactly 21 makes an extra page
                    // beyond it fail.
                    assertEquals(21, market.adapter.itemCount)

                    val search = market.findViewById<Toolbar>(R.id.includeToolbar)!!.menu.findItem(R.id.menu_search).actionView as SearchView
                    // Not submitted: the list must filter from the query text alone.
                    search.setQuery("计算", false)
                    until { market.adapter.itemCount == 1 }
                    // action reads laid-out rows rather than the adapter, so the RecyclerView must
                    // also drop to one child.
                    until { market.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount == 1 }
                    assertEquals("打开", market.action("计算器"))
                }
            }
        } finally {
            // Runs even when an assertion fails, so no extra app leaks into other tests.
            synchronized(server) { extra.forEach { server.apps.remove(it) } }
        }
    }
}
