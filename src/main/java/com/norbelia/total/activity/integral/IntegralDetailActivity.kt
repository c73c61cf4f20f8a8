/*
 * A paged list of points history, filled through AGIntegralViewModel.getIntegralHistoryList and
 * shown in a pull-to-refresh RecyclerView. onCreate wires pull-to-refresh to load(true) and
 * load-more to load(false), then loads the first page. history is the one list the adapter reads.
 * page holds the next page to request and only moves forward when a page returns entries. Rows are
 * built in code rather than from a layout, and onBindViewHolder relies on their child order.
 */
package com.norbelia.total.activity.integral

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

/**
 * The points history, newest first, 15 a page: what each entry was for, its points and its time.
 */
@AndroidEntryPoint
class IntegralDetailActivity : Hilt_IntegralDetailActivity() {
    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding
    private val viewModel: AGIntegralViewModel by viewModels()
    private val history = ArrayList<IntegralHistory>()
    /**
     * Next page to fetch. Example: page 1 returns entries, so page becomes 2; load-more then asks
     * for 2, and an empty answer leaves it at 2 and marks no more data.
     */
    private var page = 1

    override fun getRootView(): View = binding.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbarWithResource(this, R.string.integral_detail, binding.tbAID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = HistoryAdapter()
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        load(true)
    }

    private fun load(reset: Boolean) {
        if (reset) page = 1
        // A reset clears the old entries only on success, so a failed refresh keeps showing the
        // previous list.
        viewModel.getIntegralHistoryList(page, onSuccess = {
            if (reset) history.clear()
            history.addAll(it)
            if (it.isNotEmpty()) page++
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            if (it.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
            binding.emptyView.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        }, onError = {
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
            ToastUtils.showText(it)
        })
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = history.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 12 dp converted to pixels; at density 2.0 this is 24 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            val row = LinearLayout(this@IntegralDetailActivity).apply {
                setPadding(padding, padding, padding, padding)
                // The text column gets width 0 and weight 1, so it takes the free space and pushes
                // the points to the right edge.
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(TextView(context))
                    addView(TextView(context).apply { setTextColor(Color.GRAY) })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply { textSize = 18f })
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = history[position]
            val row = holder.itemView as LinearLayout
            // Child indexes follow the layout built in onCreateViewHolder: the column holds the
            // subject and then the time, and the row's second child is the points.
            val texts = row.getChildAt(0) as LinearLayout
            (texts.getChildAt(0) as TextView).text = item.subject
            (texts.getChildAt(1) as TextView).text = item.created_at
            (row.getChildAt(1) as TextView).apply {
                // Type 2 is shown as a deduction: fraction 50 gives "-50" in green. Any other type
                // gives "+50" in orange.
                text = (if (item.type == 2) "-" else "+") + item.fraction
                setTextColor(Color.parseColor(if (item.type == 2) "#43A047" else "#FF7043"))
            }
        }
    }
}
