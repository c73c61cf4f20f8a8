/*
 * Shows a searchable, paged list of market apps in a RecyclerView that AGAppMarketViewModel fills.
 * Startup builds the toolbar, the adapter and the pull-to-refresh layout, then requests the
 * installed-apps permission. Only when every requested permission is granted does the activity
 * start observing viewModel.listData. Refresh, load-more and search edits all go through loadData,
 * which asks the view model for the current keyword and page. Each non-empty result the observer
 * appends moves page forward. Tapping an item opens its market listing, and the action button
 * compares the installed and listed version names to choose between launching the app and opening
 * the listing.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.total.R
import com.norbelia.total.adapter.MarketAdapter
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.databinding.ActivityMarketOtherAppBinding
import com.norbelia.total.utils.ApkInstaller
import com.norbelia.total.utils.AppLauncher
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.round.RoundTextView
import com.norbelia.total.viewmodel.AGAppMarketViewModel
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtils
import app.permission.PermissionInterceptor
import app.startup.AppStarter
import toast.ToastUtils

@AndroidEntryPoint
/**
 * 应用内市场商店的Activity
 */
class AGMarketActivity :
    Hilt_AGMarketActivity<ActivityMarketOtherAppBinding>(ActivityMarketOtherAppBinding::inflate) {
    /**
     * Log tag shared by the search listeners and the list observer.
     */
    private val tag = "MainActivity"

    // 请求码，用于标识请求
    private val requestCode = 1001

    // 适配器，用于数据展示
    lateinit var adapter: MarketAdapter

    // 数据页码
    var page = 1

    // 搜索关键词
    var keyword = ""

    // ViewModel，用于处理数据
    val viewModel: AGAppMarketViewModel by viewModels()

    private fun setupAdapterListeners() {
        adapter.setOnItemClickListener(object : MarketAdapter.OnItemClickListener {
            override fun onActionClick(
                position: Int,
                item: AdminParams,
                roundTextView: RoundTextView
            ) {
                val packageName = item.package_name
                val versionName = item.version_name

                // When the package is not installed, this handler does nothing.
                val installed = ApkInstaller.isAppInstalled(this@AGMarketActivity, packageName)
                if (installed) {
                    val installedVersionName =
                        ApkInstaller.getVersionName(this@AGMarketActivity, packageName)
                    // Exact string comparison: listed 1.2.0 against installed 1.2.0 launches the
                    // app, while listed 1.2.1 against installed 1.2.0 opens the market listing
                    // instead.
                    if (versionName == installedVersionName) {
                        AppLauncher.launchApp(this@AGMarketActivity, packageName)
                    } else {
                        AppNavigator.openMarketListing(this@AGMarketActivity, item.package_name)
                    }
                }
            }

            override fun onItemClick(position: Int, item: AdminParams) {
                AppNavigator.openMarketListing(this@AGMarketActivity, item.package_name)
            }
        })
    }

    private fun initViews() {
        adapter = MarketAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.infoButton.setOnClickListener {
            showInfoDialog()
        }

        // 设置点击事件
        this.setupAdapterListeners()
        // Must come after the adapter assignment above, since refresh callbacks clear the adapter.
        setupRefresh()
        // The list observer is attached only inside this request's callback, so results reach the
        // adapter only after the request completes with all permissions granted.
        XXPermissions.with(this).permission(
            "com.android.permission.GET_INSTALLED_APPS"
        ).interceptor(
            PermissionInterceptor(
                this.getString(R.string.get_installed_apps_permission),
                this.getString(R.string.get_installed_apps_permission)
            )
        ).request { permissions, allGranted -> observeMarketList(permissions, allGranted) }
    }

    private fun setupRefresh() {
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            // 加载更多回调
            onLoadMore()
        }
        binding.refreshLayout.setOnRefreshListener {
            // 刷新回调
            onRefresh()
        }
    }

    private fun onLoadMore() {
        loadData(false)
    }

    private fun onRefresh() {
        loadData(true)
    }

    private fun setupToolbar() {
        ToolbarUtils.setupToolbarWithoutTitle(this, binding.includeToolbar.agToolbar, showHomeAsUp = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        initViews()


    }

    // 加载数据
    private fun loadData(refresh: Boolean) {
        // Refresh starts over: page 1 and an empty list, so the next batch replaces the old rows
        // instead of being added to them.
        if (refresh) {
            // 重置页码并清空列表
            page = 1
            adapter.clear()
        }

        // No result comes back here; data arrives later through viewModel.listData and is handled
        // in observeMarketList.
        viewModel.getDevelopOtherApps(
            this,
            keyword,
            page
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onQueryTextListener = object : SearchView.OnQueryTextListener {
            // Submitting sets the keyword and reloads from page 1; returning false leaves
            // SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                LogUtils.logDebugWithTag(tag, "onQueryTextSubmit: $query")
                keyword = query
                reloadData(true)
                return false
            }

            // Each text change triggers its own refresh, so typing "abc" sends three requests, for
            // "a", "ab" and "abc".
            override fun onQueryTextChange(newText: String): Boolean {
                LogUtils.logDebugWithTag(tag, "onQueryTextChange: $newText")
                keyword = newText
                reloadData(true)
                return false
            }
        }

        // Closing the search clears the keyword and reloads the unfiltered list; returning false
        // lets SearchView close as usual.
        val onCloseListener = SearchView.OnCloseListener {
            keyword = ""
            reloadData(true)
            false
        }
        AppStarter.addMenuItems(
            context = this,
            menu = menu,
            showSearch = true,
            hint = resources.getString(R.string.search_app_hint),
            queryTextListener = onQueryTextListener,
            onCloseListener = onCloseListener
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // AppStarter handles the item, but the superclass result is returned whatever it does.
        AppStarter.onMenuItemClick(item, this)
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AppStarter.updateMenuVisibility(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun getRootView(): View
        = binding.rootLayout
    private fun observeMarketList(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            viewModel.listData.observe(this) { list ->
                LogUtils.logDebugWithTag(tag, "dataw " + list.size)
                // An empty batch marks the end: the footer shows no more data, refresh finishes,
                // and load-more finishes as unsuccessful. Page does not advance, so a later
                // load-more asks for the same page again.
                if (list.isEmpty()) {
                    ToastUtils.show(getString(R.string.no_more_data))
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore(false)
                } else {
                    // Page advances only after data arrives, and the batch is copied into a new
                    // ArrayList before it is appended.
                    page++
                    adapter.addData(ArrayList(list))
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore(true)
                }
            }
        } else {
            ToastUtils.show(getString(R.string.permission_denied))
        }
    }
    private fun reloadData(refresh: Boolean) {
        loadData(refresh)
    }
    private fun showInfoDialog() {
        // 显示信息对话框
        DialogUtils.show(
            this,
            R.drawable.ic_market_info,
            getString(R.string.market_info_title),
            getString(R.string.market_info_content)
        )
    }

    companion object {
        /**
         * Lets code outside the class pass a permission result to the private observeMarketList.
         */
        @JvmStatic
        fun handlePermissionGranted(activity: AGMarketActivity, permissions: List<String>, all: Boolean) =
            activity.observeMarketList(permissions, all)
    }
}
