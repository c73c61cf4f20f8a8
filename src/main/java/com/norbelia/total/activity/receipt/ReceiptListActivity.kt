/*
 * Shows a paged list of Receipt items fetched through AGReceiptViewModel, 15 per page, with
 * pull-to-refresh, load-more and an empty view. The receipts list and the page counter are shared
 * state: loadReceipts appends to them or resets them, and delete removes from them. Adapter
 * callbacks delete an item after confirmation, open AddConsigneeActivity to edit it, or, when the
 * caller passes "showUse", return the chosen receipt as this activity's result. A menu action
 * opens AddConsigneeActivity to add an item, and a successful add or edit reloads the list from
 * page 1.
 */
package com.norbelia.total.activity.receipt

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.rv.ReceiptAdapter
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityToolbarRefreshRecyclerviewBinding
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGReceiptViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster

@AndroidEntryPoint
class ReceiptListActivity : AGBaseActivity() {

    private lateinit var binding: ActivityToolbarRefreshRecyclerviewBinding

    /**
     * Reads the lateinit binding, so it throws if called before onCreate has inflated the layout.
     */
    override fun getRootView(): View = binding.container

    lateinit var adapter: ReceiptAdapter

    /**
     * The one list handed to the adapter; pages are appended to it, and delete removes from it by
     * the adapter's position, so positions must match its indices.
     */
    val receipts: ArrayList<Receipt> = ArrayList()
    /**
     * Next page to request: 1 after a reset and raised only when a page returns items, e.g. it
     * becomes 3 after two non-empty loads.
     */
    var page = 1

    /**
     * The factory is taken from AppComponent, wrapping the default one, and the lazy viewModels
     * delegate reads it on first use of viewModel.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGReceiptViewModel by viewModels()

    /**
     * Both request codes lead to the same reload in onActivityResult; they only tell edit and add
     * apart.
     */
    private val editRequestCode = 1002
    private val addRequestCode = 1003

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityToolbarRefreshRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbarWithResource(this, R.string.shipping_address, binding.tbAID)

        initViews()
    }

    private fun initViews() {
        adapter = ReceiptAdapter(this)

        // Defaults to false when the caller omits the extra, and then the adapter is told not to
        // show the "use" action.
        val showUse = intent.getBooleanExtra("showUse", false)
        adapter.setShowUse(showUse)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        setupListeners()
        setupRefresh()
    }

    private fun setupListeners() {

        adapter.setOnDeleteClickListener { position, receipt ->
            val dialog = MessageDialog.show(
                getString(R.string.prompt),
                getString(R.string.confirm_delete),
                getString(android.R.string.ok)
            )
            // The delete request is sent only from the OK button, so dismissing or cancelling the
            // dialog leaves the item in place.
            dialog.setOkButton { dialog, v ->
                delete(receipt, position)
                false
            }
                .setCancelable(true)
        }

        adapter.setOnUseClickListener { position, receipt ->
            val intent = Intent().apply {
                putExtra("data", receipt)
            }
            // The caller receives the selected receipt under the "data" extra with RESULT_OK.
            setResult(RESULT_OK, intent)
            finish()
        }

        adapter.setOnEditClickListener { position, receipt ->
            val intent = Intent(this@ReceiptListActivity, AddConsigneeActivity::class.java).apply {
                putExtra("data", receipt)
            }
            startActivityForResult(intent, editRequestCode)
        }

    }

    private fun setupRefresh() {

        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            // load more
            setOnLoadMoreListener {
                // Load-more passes reset false, so the next page is appended to what is already
                // shown.
                loadReceipts(false, false)
            }
            // pull to refresh
            setOnRefreshListener {
                loadReceipts(true, true)
            }
        }

        // First load goes through the same reset path as a pull-to-refresh.
        loadReceipts(true, true)
    }

    private fun loadReceipts(reset: Boolean, isRefresh: Boolean) {
        // A reset rewinds to page 1 and empties the list, so the response replaces the old items
        // instead of being appended.
        if (reset) {
            page = 1
            receipts.clear()
        }

        showLoading()

        // 15 receipts per page
        viewModel.receiptGetAllApp(15, page, {
            dismissLoading()

            // An empty page marks a refresh as failed, or ends load-more with no more data; the
            // empty view shows only when nothing has been loaded at all.
            if (it.isEmpty()) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }


                if (receipts.isEmpty()) {
                    binding.emptyView.show(android.R.anim.slide_in_left, OvershootInterpolator())
                } else {
                    Toaster.show(R.string.no_more_data)
                }
                adapter.setData(receipts)
            } else {

                receipts.addAll(it)
                // Advancing only after items arrive means an empty or failed request asks for the
                // same page next time.
                page++

                adapter.setData(receipts)
                binding.emptyView.visibility = View.GONE


                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }

            }
        }, {
            dismissLoading()
            // Errors finish the refresh or load-more the same way as an empty page but leave the
            // list unchanged.
            if (isRefresh) {
                binding.refreshLayout.finishRefresh(false)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            Toaster.show(it)
        })

    }

    private fun delete(receipt: Receipt, position: Int) {
        showLoading()
        viewModel.receiptDelete(receipt.id, {
            dismissLoading()
            Toaster.show(R.string.delete_success)

            // A receipt whose check is 1 causes a full reload from page 1; any other is removed
            // locally without another request.
            if (receipt.check == 1) {
                loadReceipts(true, true)
            } else {
                receipts.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        }, {
            dismissLoading()
            Toaster.show(it)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val add = menu.add(0, R.id.action_add, 0, R.string.add)
        add?.setIcon(R.mipmap.ic_add)
        add?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The add item is always shown as an action, with the ic_add icon.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            startActivityForResult(
                Intent(this@ReceiptListActivity, AddConsigneeActivity::class.java),
                addRequestCode
            )
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored, so closing the edit screen without saving keeps the
        // current list.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == editRequestCode || requestCode == addRequestCode) {
            // The reload happens only when the result carries a non-null Receipt under "data"; the
            // value itself is not used.
            val receipt = data?.getSerializableExtra("data") as Receipt?
            if (receipt != null) {
                loadReceipts(true, true)
            }
        }
    }
}
