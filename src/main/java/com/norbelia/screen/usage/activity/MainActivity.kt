/*
 * Shows screen usage timespans as swipeable tabs once the usage-stats and installed-apps
 * permissions are granted, with chart and refresh actions in the toolbar menu. onCreate finds the
 * views, shows the progress bar and requests the permissions. Only if all are granted does it
 * attach the pager adapter, link the tabs, hide the progress bar and start a five-minute refresh
 * loop. Each refresh, from the loop or the refresh menu item, notifies the adapter, rebuilds the
 * tabs and invalidates the options menu. A splash ad is shown into its own frame whatever the
 * permission outcome.
 */
package com.norbelia.screen.usage.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.ads.AdsLauncher
import app.feedback.FeedBackScreen
import app.permission.PermissionInterceptor
import app.startup.AppStarter

import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.view.adapter.system.SystemTimespanPagerAdapter
import com.norbelia.total.activity.base.AGComposeMainActivity
import com.norbelia.total.utils.ToolbarUtils
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.XXPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainActivity : AGComposeMainActivity() {

    /**
     * All four views are assigned in onCreate; any method that reads them before that throws an
     * uninitialized-property exception.
     */
    private lateinit var toolbar:Toolbar
    private lateinit var viewPager: ViewPager
    private lateinit var progressBar: ProgressBar
    private lateinit var tabs: TabLayout

    /**
     * The adapter is notified first, so the callback sees the updated page count and titles.
     */
    fun notifyAdapterThen(viewPager: ViewPager, progressBar: ProgressBar, then: Runnable) {
        viewPager.adapter?.notifyDataSetChanged()
        then.run()
    }

    /**
     * Refreshes the timespans shown in the tabs.*/
    fun refreshTimespans() {
        // Tabs are re-linked after the adapter changes so their titles match the refreshed pages.
        notifyAdapterThen(viewPager, progressBar) {
            /* (Re)Create the tabs with the viewpager */
            tabs.setupWithViewPager(viewPager)
        }
        // This makes the menu be prepared again, so AppStarter can update item visibility.
        invalidateOptionsMenu()
    }

    /**
     * The adapter also listens for page changes, so it learns which page is selected.
     */
    fun setupViewPager(viewPager: ViewPager) {
        val adapter = SystemTimespanPagerAdapter(this, FeedBackScreen(this))
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(adapter)
        // Converts 16 dp to pixels for the current density; on a 2.0 density screen this is 32 px,
        // truncated by toInt.
        viewPager.pageMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f,
            resources.displayMetrics
        )
            .toInt()
        viewPager.setPageMarginDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color
                        .colorIdA
                )
            )
        )
    }

    /** Launches a coroutine in the coroutine scope that refreshes the displayed UI periodically */
    private fun launchRefreshLoop(scope: CoroutineScope, periodMillis: Long) {
        // The loop waits on a background dispatcher and only touches views through runOnUiThread.
        // Because the scope is the lifecycleScope child coroutine, the loop is cancelled with it.
        scope.launch(Dispatchers.Default) {
            while (isActive) {
                delay(periodMillis)
                // This check is repeated after the delay so that no refresh is posted if the scope
                // was cancelled while waiting.
                if (isActive) {
                    runOnUiThread { refreshTimespans() }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 473 recreates the activity, which runs onCreate again,
        // including the permission request.
        if (requestCode == 473) {
          recreate()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layoutIdC)
        tabs = findViewById(R.id.viewIdS)!!
        toolbar = findViewById(R.id.viewIdA)!!
        ToolbarUtils.setupToolbarWithoutTitle( this, toolbar,false)

        progressBar = findViewById(R.id.viewIdJ)!!
        viewPager = findViewById(R.id.viewIdR)!!

        // The progress bar stays visible until the permissions are granted and the pager is set
        // up; if any permission is denied, it is never hidden.
        progressBar.visibility = View.VISIBLE
        XXPermissions.with(this)
            .permission("android.permission.PACKAGE_USAGE_STATS", "com.android.permission.GET_INSTALLED_APPS")
            .interceptor(
                PermissionInterceptor(
                    getString(R.string.stringIdG),
                    getString(R.string.stringIdF)
                )
            )
            .request { permissions, allGranted ->
                if (allGranted) {
                    // The permission callback may arrive outside the main thread, so the pager
                    // setup is moved onto Main, where views may be touched.
                    lifecycleScope.launch(Dispatchers.Main) {

                        /* Setup status refreshing */
                        setupViewPager(viewPager)
                        viewPager.offscreenPageLimit = 3 // don't destroy pages quickly
                        tabs.setupWithViewPager(viewPager)
                        progressBar.visibility = View.GONE

                        // 300000 ms is five minutes between refreshes; the scope passed is this
                        // launched coroutine.
                        launchRefreshLoop(this, 300000L)
                    }
                }
            }
        val adFrameLayout = findViewById<FrameLayout>(R.id.viewIdF)!!
        AdsLauncher.showSplashAd(this, adFrameLayout)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The order values 30 and 40 place the charts item before the refresh item within
        // Menu.FIRST.
        val chartsMenu = menu.add(Menu.FIRST, R.id.viewIdH, 30, R.string.stringIdL)
        chartsMenu.setIcon(R.drawable.drawableIdA)
        chartsMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val refreshMenu = menu.add(Menu.FIRST, R.id.viewIdI, 40, R.string.stringIdM)
        refreshMenu.setIcon(R.drawable.drawableIdB)
        refreshMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        AppStarter.addMenuItems(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // AppStarter sees every selected item first, including the two handled below.
        AppStarter.onMenuItemClick(item, this)

        when (item.itemId) {
            R.id.viewIdI -> refreshTimespans()
            R.id.viewIdH -> startActivity(Intent(this, ChartsActivity::class.java))
        }
        // The handled items still fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AppStarter.updateMenuVisibility(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
    }

    companion object
}
