/*
 * The order list: AGGoodsViewModel.getAllOrder fills a pull-to-refresh RecyclerView page by page,
 * and view models are resolved through AppComponent's factory. onCreate only builds the views and
 * listeners. The first load comes from onResume, which always starts again at page 1. orders is
 * the list the adapter reads, and page is the next page to request, moved forward only when a page
 * comes back non-empty. Each row is three text lines built in code, and tapping one opens
 * OrderDetailActivity with the order under the "data" extra.
 */
package com.norbelia.total.activity.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

/**
 * The user's gift orders, newest first, 15 a page; a tap opens the order.
 */
@AndroidEntryPoint
class AGOrderListActivity : AGBaseActivity() {
    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGGoodsViewModel by viewModels()
    private val orders = ArrayList<GoodsOrder>()
    /**
     * Example: a refresh asks for page 1; 15 orders come back and page becomes 2; load-more then
     * asks for page 2.
     */
    private var page = 1

    override fun getRootView(): View = binding.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbarWithResource(this, R.string.order_list, binding.tbAID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = OrderAdapter()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { loadOrders(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadOrders(false) }
    }

    /** Reloads on every return, so a status changed in the order's page shows here. */
    override fun onResume() {
        super.onResume()
        loadOrders(true)
    }

    private fun loadOrders(reset: Boolean) {
        if (reset) page = 1
        viewModel.getAllOrder(mutableMapOf("page" to page, "size" to 15), {
            if (reset) orders.clear()
            // A null result is treated as empty: nothing is added, page stays where it is and
            // load-more is marked as having no more data.
            orders.addAll(it.orEmpty())
            if (!it.isNullOrEmpty()) page++
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            if (it.isNullOrEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
            if (orders.isEmpty()) binding.emptyView.visibility = View.VISIBLE else binding.emptyView.visibility = View.GONE
        }, {
            // Both indicators are marked failed because the same error path serves a refresh and a
            // load-more.
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
            ToastUtils.showText(it)
        })
    }

    private inner class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = orders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (12 * resources.displayMetrics.density).toInt()
            val row = LinearLayout(this@AGOrderListActivity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                // Three TextViews at indexes 0, 1 and 2, which onBindViewHolder fills with the
                // item, the status and the points with time.
                repeat(3) { addView(TextView(context)) }
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val order = orders[position]
            // Example first line: name "Mug", sub_name "Blue" and count 2 give "Mug Blue x2".
            val row = holder.itemView as LinearLayout
            // Status 1 is unshipped and 2 is shipped; any other value, such as 0 or 3, shows as
            // completed.
            val status = when (order.status) {
                1 -> R.string.order_status_unshipped
                2 -> R.string.order_status_shipped
                else -> R.string.order_status_completed
            }
            (row.getChildAt(0) as TextView).text = order.name + " " + order.sub_name + " x" + order.count
            (row.getChildAt(1) as TextView).apply {
                text = getString(status)
                setTextColor(Color.parseColor("#FF7043"))
            }
            (row.getChildAt(2) as TextView).apply {
                text = getString(R.string.deal_integral_label) + " " + order.deal_integral + "  " + order.created_time
                setTextColor(Color.GRAY)
            }
            // The listener is set on each bind, so a recycled row opens the order it currently
            // shows.
            row.setOnClickListener {
                startActivity(Intent(this@AGOrderListActivity, OrderDetailActivity::class.java).putExtra("data", order))
            }
        }
    }
}
