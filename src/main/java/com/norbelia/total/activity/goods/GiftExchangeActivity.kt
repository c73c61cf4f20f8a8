/*
 * Lists exchangeable goods in a two-column staggered grid, paged from
 * AGGoodsViewModel.getAllGoods. goodsList and page are the shared paging state. A refresh,
 * including the first load, resets page to 1 and clears the list, while load-more keeps both. Each
 * non-empty page is appended and advances page by one. Tapping an item opens GoodsDetailActivity,
 * the request button goes through LoginUtils before opening NewGiftSuggestActivity, and the menu
 * item opens the points screen.
 */
package com.norbelia.total.activity.goods

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.rv.GiftExchangeAdapter
import com.norbelia.total.bean.Goods
import com.norbelia.total.databinding.ActivityExchangeGiftsBinding
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster

/**
 * 积分商城
 */
@AndroidEntryPoint
class GiftExchangeActivity : AGBaseActivity() {

    /**
     * Created in initViews before bindItemClick reads it; swapping that order throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: GiftExchangeAdapter
    private lateinit var binding: ActivityExchangeGiftsBinding

    override fun getRootView(): View = binding.llAEG

    /**
     * Holds every page loaded since the last reset and is passed whole to adapter.setData after
     * each successful response.
     */
    val goodsList = ArrayList<Goods>()

    /**
     * Next page to request. Because it advances only after a non-empty page, an empty or failed
     * response asks for the same page next time.
     */
    var page = 1
    /**
     * As a property initializer, the launcher exists from construction, before any click can use
     * it. Success opens NewGiftSuggestActivity and failure toasts login_failed.
     */
    private val loginLauncher = LoginUtils.registerLoginLauncher(
        this,
        { _ -> startActivity(Intent(this, NewGiftSuggestActivity::class.java)) },
        { _ -> Toaster.show(R.string.login_failed) }
    )

    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGGoodsViewModel by viewModels()

    private fun bindItemClick() {
        adapter.setOnItemClickListener { _, goods ->
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("data", goods)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeGiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbarWithResource(this, R.string.gift_exchange, binding.tbAID)
        initViews()
    }

    private fun initViews() {
        adapter = GiftExchangeAdapter(this)
        binding.goodsCardsRv.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        binding.goodsCardsRv.adapter = adapter
        binding.newGiftRequireBtn.setOnClickListener {
            LoginUtils.startLogin(
                this,
                loginLauncher
            )
        }
        bindItemClick()
        initRefresh()
    }

    private fun initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true)
        // This listener appends the next page without clearing. The refresh listener restarts from
        // page 1 with an empty list.
        binding.refreshLayout.setOnLoadMoreListener { _ ->
            loadGoods(
                false,
                false
            )
        }
        binding.refreshLayout.setOnRefreshListener { _ ->
            loadGoods(
                true,
                true
            )
        }
        // The first load uses reset and refresh mode, so page 1 is fetched into an empty list and
        // the refresh indicator, not load-more, is closed.
        loadGoods(true, true)
    }

    /**
     * reset decides whether paging restarts, while isRefresh only decides which indicator gets
     * finished.
     */
    private fun loadGoods(reset: Boolean, isRefresh: Boolean) {
        if (reset) {

            page = 1
            goodsList.clear()
        }
        showLoading()
        viewModel.getAllGoods(page, onSuccess = {goods : List<Goods>->
            dismissLoading()
            if (goods.isEmpty()) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // If nothing has been loaded, stateView slides in as the empty state. If earlier
                // pages exist, only a no-more-data toast appears; for example, page 3 returning
                // empty while 40 items are held leaves the list at 40 and page at 3.
                if (goodsList.isEmpty()) {
                    binding.stateView.show(
                        android.R.anim.slide_in_left,
                        OvershootInterpolator()
                    )
                } else {
                    Toaster.show(R.string.no_more_data)
                }
                // setData still runs here, so a refresh that returns nothing clears the grid of
                // the old items.
                adapter.setData(goodsList)
                // Returning here skips the append below. Otherwise, page 1 with 10 items leaves
                // the list at 10, page at 2 and stateView hidden.
                return@getAllGoods
            }
            goodsList.addAll(goods)
            page++
            adapter.setData(goodsList)
            binding.stateView.visibility = View.GONE
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }, onError = {message : String ->
            dismissLoading()
            if (isRefresh) {
                // On error the list and page are left unchanged. A failed load-more is closed with
                // the same no-more-data state as an empty page.
                binding.refreshLayout.finishRefresh(false)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            Toaster.show(message)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gift_exchange, menu)
        // Inflates gift_exchange and then returns the superclass result.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // my_point consumes the event after opening the points screen; any other item falls
            // through to the superclass.
            R.id.my_point -> {
                AppNavigator.openIntegralSystem(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
