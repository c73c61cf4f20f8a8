/*
 * Shows one goods order passed in as the "data" intent extra and lets the user act on it according
 * to its status. onCreate inflates the binding and calls initOrderViews, which builds the toolbar,
 * text, visibility and click handlers from mGoodsOrder. Confirming receipt sets status to 3 and
 * rebuilds the views. Choosing an address starts ReceiptListActivity, and onActivityResult sends
 * the picked Receipt through AGReceiptViewModel. Each network call shows the AG loading indicator
 * and dismisses it in both callbacks, with errors shown as a toast.
 */
package com.norbelia.total.activity.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityOrderDetailBinding
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import com.norbelia.total.viewmodel.AGReceiptViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

/**
 * SetTextI18n is suppressed because labels and order fields are joined with string concatenation
 * instead of formatted resources.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
internal class OrderDetailActivity : AGBaseAnchorBindingActivity<ActivityOrderDetailBinding>() {

    /**
     * Reads binding, so the base class may only use it after onCreate has assigned binding.
     */
    override val anchorView: View
        get() = binding.anchorContainer

    /**
     * The viewModels delegates below build their instances through this factory, which receives
     * the default factory as its fallback argument.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val goodsViewModel by viewModels<AGGoodsViewModel>()
    val receiptViewModel by viewModels<AGReceiptViewModel>()
    lateinit var binding: ActivityOrderDetailBinding
    /**
     * Set from the intent extra in initOrderViews, and its status is changed locally after
     * confirmOrder succeeds.
     */
    lateinit var mGoodsOrder: GoodsOrder;
    /**
     * Matched against the request code in onActivityResult to recognise the address picker.
     */
    private val requestCode = 1001;

    /**
     * Looks the goods up by goods_id. A result whose main id is 0L counts as not found, and then a
     * toast is shown instead of navigating.
     */
    private fun openGoodsDetail() {
        showAGLoading()
        goodsViewModel.queryGoodsDetail(
            mGoodsOrder.goods_id,
            onSuccess = {
                dismissAGLoading()
                val data = it.main
                if (data.id == 0L) {
                    ToastUtils.showMessage(
                        getString(R.string.goods_not_found)
                    )
                }
                else {
                    val intent = Intent(this, GoodsDetailActivity::class.java)
                    // Passes the fetched goods object, not the order, to GoodsDetailActivity under
                    // the key "data".
                    intent.putExtra("data", data)
                    startActivity(intent)
                }
            },
            onError = {
                dismissAGLoading()
                ToastUtils.showMessage(it)
            }
        )
    }

    /**
     * On success only the local status changes, to 3, and initOrderViews then redraws the screen
     * for that status without reloading the order.
     */
    private fun confirmReceipt() {
        showAGLoading()
        goodsViewModel.confirmOrder(
            id = mGoodsOrder.id,
            onSuccess = {
                dismissAGLoading()
                mGoodsOrder.status = 3
                // Rebuild the views for the new status
                initOrderViews()
            },
            onError = {
                dismissAGLoading()
                ToastUtils.showMessage(it)
            }
        )
    }

    private fun initOrderViews() {
        // A missing or null extra leaves any earlier mGoodsOrder in place; the isInitialized check
        // below only fails when no order was ever set.
        val data = intent.getSerializableExtra("data")
        if (data != null) { mGoodsOrder = data as GoodsOrder }
        if (!::mGoodsOrder.isInitialized) {
            ToastUtils.showMessage(getString(R.string.order_not_found))
            finish()
            return
        }

        // Status 1 and 2 get their own titles; any other value, including 3, falls to
        // order_status_completed.
        val title = when (mGoodsOrder.status) {
            1 -> R.string.order_status_unshipped
            2 -> R.string.order_status_shipped
            else -> R.string.order_status_completed
        }
        ToolbarUtils.setupToolbarWithResource(this, title, binding.agToolbar)

        // Joins name, phone and area with bare commas, so the values "N", "P" and "A" show as
        // "N,P,A".
        binding.tvReceiptInfo.text =
            mGoodsOrder.receipt_name + "," + mGoodsOrder.receipt_phone + "," + mGoodsOrder.receipt_area
        binding.tvReceiptAddress.text = mGoodsOrder.receipt_address

        // Only statuses 1, 2 and 3 change visibility. Any other value, such as 4, keeps the
        // layout's own visibility while still getting the completed title.
        when (mGoodsOrder.status) {
            1 -> {
                binding.selectReceipt.visibility = View.VISIBLE
                binding.selectReceipt.setOnClickListener {
                    val intent = Intent(this, ReceiptListActivity::class.java)
                    intent.putExtra("showUse", true)
                    // The result comes back to onActivityResult, matched by the requestCode field.
                    startActivityForResult(intent, requestCode)
                }
                binding.viewExpress.visibility = View.GONE
                binding.confirmReceipt.visibility = View.GONE
                binding.copyTrackingNumber.visibility = View.GONE
                binding.tvTrackingNumber.visibility = View.GONE
                binding.tvCourierCompany.visibility = View.GONE
                binding.tvDeliveryTime.visibility = View.GONE
                binding.tvTransactionTime.visibility = View.GONE
            }
            2 -> {
                binding.selectReceipt.visibility = View.GONE
                binding.viewExpress.visibility = View.VISIBLE
                binding.confirmReceipt.visibility = View.VISIBLE
                binding.copyTrackingNumber.visibility = View.VISIBLE
                binding.tvTrackingNumber.visibility = View.VISIBLE
                binding.tvCourierCompany.visibility = View.VISIBLE
                binding.tvDeliveryTime.visibility = View.VISIBLE
                // The transaction time row is shown only for status 3.
                binding.tvTransactionTime.visibility = View.GONE
            }
            3 -> {
                binding.selectReceipt.visibility = View.GONE
                binding.viewExpress.visibility = View.VISIBLE
                binding.confirmReceipt.visibility = View.GONE
                binding.copyTrackingNumber.visibility = View.VISIBLE
                binding.tvTrackingNumber.visibility = View.VISIBLE
                binding.tvCourierCompany.visibility = View.VISIBLE
                binding.tvDeliveryTime.visibility = View.VISIBLE
                binding.tvTransactionTime.visibility = View.VISIBLE
            }
        }

        // The goods summary and its detail row both run the same lookup.
        binding.goodsInfo.setOnClickListener { openGoodsDetail() }
        binding.goodsDetail.setOnClickListener { openGoodsDetail() }

        binding.viewExpress.setOnClickListener {
            val intent = Intent(this, ExpressActivity::class.java)
            intent.putExtra("data", mGoodsOrder)
            startActivity(intent)
        }
        // This listener is set for every status, but the button is visible only at status 2.
        binding.confirmReceipt.setOnClickListener { confirmReceipt() }


        // Glide.with(this) ties the icon request to this activity's lifecycle, and goods_icon_key
        // is passed directly as the load model.
        Glide.with(this)
            .load(mGoodsOrder.goods_icon_key)
            .into(binding.ivGoodsIcon)

        binding.tvGoodsName.text = mGoodsOrder.name
        binding.tvGoodsSubName.text = mGoodsOrder.sub_name

        // The label and the value are separated by one space, so 500 shows as "<label> 500", and a
        // count of 2 shows as "x 2".
        binding.tvDealIntegral.text = resources.getString(R.string.deal_integral_label) + " " + mGoodsOrder.deal_integral
        binding.tvGoodsCount.text = "x " + mGoodsOrder.count

        binding.tvOutTradeNo.text =
            resources.getString(R.string.out_trade_no_label) + mGoodsOrder.out_trade_no
        binding.copyOutTradeNo.setOnClickListener {
            ClipboardUtils.copyToClipboard(this, mGoodsOrder.out_trade_no)
            ToastUtils.showResource(R.string.copy_success)
        }


        // The payment method text comes from a fixed string resource, not from the order.
        binding.tvPaymentMethod.text = resources.getString(R.string.payment_method_label) +
                resources.getString(
                    R.string.payment_method_value
                )
        binding.tvCourierCompany.text = resources.getString(R.string.courier_company_label) +
                mGoodsOrder.courier_company
        binding.tvTrackingNumber.text = resources.getString(R.string.tracking_number_label) +
                mGoodsOrder.tracking_number
        binding.copyTrackingNumber.setOnClickListener {
            ClipboardUtils.copyToClipboard(this, mGoodsOrder.tracking_number)
            ToastUtils.showResource(R.string.copy_success)
        }


        binding.tvCreatedTime.text =
            resources.getString(R.string.created_time_label) + mGoodsOrder.created_time
        binding.tvTransactionTime.text = resources.getString(R.string.transaction_time_label) +
                mGoodsOrder.transaction_time
        // Uses develivery_time from the order, joined directly to the label with no separator.
        binding.tvDeliveryTime.text =
            resources.getString(R.string.delivery_time_label) + mGoodsOrder.develivery_time
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return;
        // The parameter requestCode shadows the field, so this.requestCode is needed to compare
        // with 1001.
        if (requestCode == this.requestCode) {
            // A null result intent or a missing extra gives null, and then nothing is submitted.
            val receipt = data?.getSerializableExtra("data") as Receipt?
            if (receipt != null) {
                val order_id = mGoodsOrder.id
                val location = receipt.address
                val consignee_name = receipt.name
                val consignee_phone = receipt.phone
                val province_city_district = receipt.province_city_district
                showAGLoading()
                // Sends the order id, then name, phone, province_city_district and address in that
                // order. On success only the two address views are rewritten, in the same comma
                // format; mGoodsOrder's receipt fields are left unchanged.
                receiptViewModel.commitOrderReceipt(
                    order_id,
                    consignee_name,
                    consignee_phone,
                    province_city_district,
                    location,
                    onSuccess = {
                        dismissAGLoading()
                        binding.tvReceiptInfo.text =
                            consignee_name + "," + consignee_phone + "," + province_city_district
                        binding.tvReceiptAddress.text = location
                    },
                    onError = {
                        dismissAGLoading()
                        ToastUtils.showMessage(it)
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initOrderViews and before anything reads anchorView.
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LoginUtils.ensureLoggedIn(this)
        // Runs after LoginUtils.ensureLoggedIn returns, and finishes the activity when no order
        // was passed in.
        initOrderViews()
    }

    override fun onDestroy() = super.onDestroy()

}
