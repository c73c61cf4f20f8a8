/*
 * Shows shipment tracking for one order passed in the launching intent under the "data" extra.
 * setup fills in the courier, tracking number, order number and address from that order and wires
 * two tap-to-copy actions. It then shows a loading indicator and asks the view model for the
 * express record by courier code and tracking number. The success callback either shows a failure
 * message or fills the list from the returned entries, while the error callback only toasts. When
 * the extra is absent nothing is filled in or fetched.
 */
package com.norbelia.total.activity.express

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.adapter.rv.TimeLineAdapter
import com.norbelia.total.bean.Express
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.databinding.ActivityExpressBinding
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.viewmodel.AGExpressViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster

/**
 * 快递物流详情
 */
@AndroidEntryPoint
class ExpressActivity : AGBaseActivity() {

    private val TAG = "ExpressActivity"
    /**
     * viewModels() below gets its instance from whatever factory AppComponent.viewModelFactory
     * returns for this activity and the default factory.
     */
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)
    val viewModel: AGExpressViewModel by viewModels()

    /**
     * binding is lateinit, so reading this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): View = binding.ebs

    /*  viewBinding */
    lateinit var binding: ActivityExpressBinding
    /**
     * Assigned only in the success callback when returnCode is not 500, so it stays uninitialized
     * after a failed or error response.
     */
    lateinit var adapter: TimeLineAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setup must run after binding is assigned, because every view it touches comes from
        // binding.
        setup()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setup() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        ToolbarUtils.setupToolbarWithResource(this, R.string.express_title, binding.tbAID)

        val data = intent.getSerializableExtra("data")
        if (data != null) {
            // The cast throws ClassCastException if the extra is any Serializable other than
            // GoodsOrder.
            val goodsOrder = data as GoodsOrder
            binding.tvCompany.text =
                goodsOrder.courier_company + ": " + goodsOrder.tracking_number

            binding.tvTrackingNumber.setOnClickListener { view: View ->
                ClipboardUtils.copyToClipboard(
                    this,
                    goodsOrder.tracking_number
                )
                Toaster.show(R.string.copy_success)
            }
            binding.tvOrder.text = resources.getString(R.string.order_number)  + goodsOrder.out_trade_no
            binding.tvOrderCopy.setOnClickListener(
                View.OnClickListener { view: View? ->
                    ClipboardUtils.copyToClipboard(
                        this,
                        goodsOrder.out_trade_no
                    )
                    Toaster.show(R.string.copy_success)
                })

            binding.tvAddress.setText(
                resources.getString(R.string.receipt_address)  + goodsOrder.receipt_address
            )
            // Both callbacks below call dismissLoading first, so every outcome clears this
            // indicator.
            showLoading()

            viewModel.getExpress(goodsOrder.courier_company_code, goodsOrder.tracking_number, { express : Express ->
                dismissLoading()
                // A returnCode of 500 counts as a failed query. For an order whose status is 1,
                // the server's message is shown and toasted. For any other status, a fixed failure
                // string is used instead; for example, status 2 with code 500 shows
                // express_query_failed in both places.
                if (express.returnCode == 500) {
                    if (goodsOrder.status == 1) {
                        binding.tvMessage.text =
                            express.message

                        Toaster.show(express.message)
                    } else {
                        binding.tvMessage.text =
                                    getString(R.string.express_query_failed)
                        Toaster.show(R.string.express_query_failed)
                    }
                } else {
                    // Each successful response builds a new adapter over express.data and replaces
                    // the list's adapter rather than updating it.
                    adapter = TimeLineAdapter(this, express.data)
                    binding.rv.adapter = adapter
                }
            },{
                dismissLoading()
                // The error callback's value goes straight to Toaster; the screen's text views
                // keep what was set above.
                Toaster.show(it)
            })

        }
    }
}
