/*
 * Hub screen for the integral section that inflates a view binding in onCreate and then wires each
 * card either to a direct activity start or to a login-gated launch. Four login launchers are
 * created as properties. Each one pairs a success lambda that opens one destination with a failure
 * handler that toasts R.string.login_failed. The click listeners hand the matching launcher to
 * LoginUtils.startLogin. On the Yyb channel three login-gated cards are hidden. The ad card is
 * shown only when an ad is available and compliance does not skip ads.
 */
package com.norbelia.total.activity.integral

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.AdComplianceChecker
import app.ads.AdsLauncher
import com.norbelia.total.R
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.databinding.ActivityIntegralSystemBinding
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.StatusBarUtils
import toast.ToastUtils

class IntegralSystemActivity : AGBaseActivity() {
    private val TAG = "IntegralSystemActivity"
    /**
     * Assigned in onCreate; reading it earlier, for example through getRootView, throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var binding: ActivityIntegralSystemBinding

    /**
     * Each launcher's success lambda ignores the value it receives and only starts its destination
     * activity.
     */
    private val receiptLauncher = LoginUtils.registerLoginLauncher(
        this,
        { startActivity(Intent(this, ReceiptListActivity::class.java)) },
        ReceiptFailureHandler,
    )

    private val orderLauncher = LoginUtils.registerLoginLauncher(
        this,
        { startActivity(Intent(this, AGOrderListActivity::class.java)) },
        OrderFailureHandler,
    )

    private val vipLauncher = LoginUtils.registerLoginLauncher(
        this,
        { _ ->
            val intent = Intent(this, ExchangeVipActivity::class.java)
            startActivity(intent)
        },
        VipExchangeFailureHandler,
    )

    private val giftLauncher = LoginUtils.registerLoginLauncher(
        this,
        { _ ->
            val intent = Intent(this, GiftExchangeActivity::class.java)
            startActivity(intent)
        },
        GiftFailureHandler,
    )

    override fun getActionBarStyle(): ActionBarAndStatusBar = ActionBarAndStatusBar.NoActionBar

    /**
     * Gives the base class the title bar rather than binding.root as its root view.
     */
    override fun getRootView(): View = binding.titleBar

    private fun setupViews() {
        // The hidden cards still get click listeners below, but a GONE view cannot be tapped, so
        // those paths are unreachable on this channel.
        if (ChannelUtils.isYybChannel) {
            binding.cvAiGift.visibility = View.GONE
            binding.cvAiShippingAddress.visibility = View.GONE
            binding.cvAiOrderList.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener { finish() }

        // Gift, shipping address, order list and VIP go through login first; detail, integral and
        // support open directly without it.
        binding.cvAiGift.setOnClickListener {
            LoginUtils.startLogin(this, giftLauncher)
        }

        binding.integralDetail.setOnClickListener {
            startActivity(Intent(this, IntegralDetailActivity::class.java))
        }

        binding.integral.setOnClickListener {
            startActivity(Intent(this, IntegralActivity::class.java))
        }

        binding.cvAiShippingAddress.setOnClickListener {
            LoginUtils.startLogin(this, receiptLauncher)
        }

        binding.cvAiOrderList.setOnClickListener {
            LoginUtils.startLogin(this, orderLauncher)
        }

        binding.vip.setOnClickListener {
            LoginUtils.startLogin(this, vipLauncher)
        }

        binding.support.setOnClickListener {
            IntentNavigator.openWithdraw(this)
        }

        // Both conditions must hold; otherwise the ad card is set to GONE so no empty card takes
        // up layout space.
        if (AdsLauncher.isAdAvailable() && !AdComplianceChecker.shouldSkipAds()) {
            binding.cvAds.visibility = View.VISIBLE
            AdsLauncher.showSplashAd(this, binding.flAds, 40)
        } else {
            binding.cvAds.visibility = View.GONE
        }
    }

    private fun initData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultStatusBar(this)
        // Must run before setupViews, which reads binding on every line that touches a view.
        binding = ActivityIntegralSystemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setupViews()
    }

    /**
     * All four failure handlers behave the same: each ignores the failure status and shows the
     * same login_failed toast.
     */
    private object ReceiptFailureHandler : (LoginFailedStatus) -> Unit {
        override fun invoke(msg: LoginFailedStatus) {
            ToastUtils.showRes(R.string.login_failed)
        }
    }

    private object OrderFailureHandler : (LoginFailedStatus) -> Unit {
        override fun invoke(msg: LoginFailedStatus) {
            ToastUtils.showRes(R.string.login_failed)
        }
    }

    private object VipExchangeFailureHandler : (LoginFailedStatus) -> Unit {
        override fun invoke(msg: LoginFailedStatus) {
            ToastUtils.showRes(R.string.login_failed)
        }
    }

    private object GiftFailureHandler : (LoginFailedStatus) -> Unit {
        override fun invoke(msg: LoginFailedStatus) {
            ToastUtils.showRes(R.string.login_failed)
        }
    }
}
