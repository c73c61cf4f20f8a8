/*
 * Shows the signed-in user's point balance and lets them earn points by a daily sign-in or an ad,
 * or buy points through in-app payment or a QR code. Each onResume observes the user for the
 * header, refreshes sign-in status and the total, and reloads admin parameters. The radio groups
 * decide which payment controls and submit label are visible. Actions that need an account go
 * through login launchers, whose success callbacks run doIntegralAdd, createOrder or open another
 * screen. createOrder turns the chosen option into points and money, then either shows a QR code
 * through payByDetail or hands the order to PayUtils.startPay.
 */
package com.norbelia.total.activity.integral

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.goods.GiftExchangeActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralCheckStatus
import com.norbelia.total.bean.IntegralTotal
import com.norbelia.total.databinding.ActivityIntegralBinding
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.BitmapSaver
import com.norbelia.total.utils.IntegralStore
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.QrCodeUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bumptech.glide.Glide
import app.ads.AdsLauncher
import dialog.DialogHelp
import payment.PayUtils
import toast.ToastUtils

class IntegralActivity : Hilt_IntegralActivity() {
    /**
     * Assigned in onCreate; getRootView and every listener read it, so none of them may run before
     * onCreate.
     */
    lateinit var mBinding: ActivityIntegralBinding

    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val commonViewModel: AGViewModel by viewModels()
    /**
     * Left non-private because PayUtils.startPay receives it when an in-app order is paid.
     */
    val userViewModel: AGUserViewModel by viewModels()

    override fun getRootView(): View = mBinding.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityIntegralBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        StatusBarUtils.setDefaultStatusBar(this)
        // Must follow inflation, because the listeners are attached to views of mBinding.
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        val userLiveData = userViewModel.userLiveData
        // With a user, fills avatar and nickname from the profile; with null, shows the device id
        // and the default avatar instead.
        userLiveData.observe(this) { user: AGV2UserInfo? ->
            if (null != user) {
                val avatar = user.avatar
                // An empty avatar loads nothing, so whatever image the view already shows stays.
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(this)
                        .load(avatar)
                        .into(mBinding.ivAvatar)
                }

                var nickName = user.nickname
                // Empty or null nicknames fall back to the default_nickname string.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = getString(R.string.default_nickname)
                }
                mBinding.tvNickname.text = nickName
                mBinding.tvNickname.setTextColor(user.getNickNameColor(true))
            } else {
                mBinding.tvNickname.text = DeviceUtils.getDeviceId(this)
                mBinding.tvNickname.setTextColor(resources.getColor(R.color.text_default))
                Glide.with(this)
                    .load(R.mipmap.ic_default_avatar)
                    .into(mBinding.ivAvatar)
            }
        }

        // Both calls run on every resume, including the explicit onResume() calls made after
        // points are added.
        refreshData()

        loadNetworkParams()
    }

    private fun refreshData() {
        // The two requests inside are started one after the other, and their callbacks update
        // separate views, so neither depends on the other's result.
        integralViewModel.merge2V2 {
            integralViewModel.checkSignStatus({ data: IntegralCheckStatus ->
                mBinding.aiRadio0.visibility = if (data.check_in_status == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }, { err: String ->
                ToastUtils.show(err)
            })
            integralViewModel.integralRank({ data: IntegralTotal ->
                mBinding.tvTotalIntegral.text = data.total_fraction.toString()
                updateAiRadios()
                IntegralStore.save(data.total_fraction)
            }, { err: String ->
                ToastUtils.show(err)
            })
        }

    }

    private fun loadNetworkParams() {
        // The loading indicator is dismissed on both the success and the error path.
        showLoading()
        commonViewModel.getNetWorkParams({ data: AdminParams ->
            dismissLoading()
            // The fetched AdminParams are stored in AdminConfigHolder.
            AdminConfigHolder.save(data)
        }, {
            dismissLoading()
            ToastUtils.show(it)
        })
    }

    private fun bindListeners() {
        mBinding.tvRule.setOnClickListener {
            WebUtils.open(this)
        }

        // The gift exchange entry is hidden when ChannelUtils.isYybChannel is true.
        mBinding.tvExchangeGift.visibility = if (ChannelUtils.isYybChannel) {
            View.GONE
        } else {
            View.VISIBLE
        }

        mBinding.tvExchangeGift.setOnClickListener {
           LoginUtils.startLogin(this, giftLauncher)
        }

        mBinding.tvExchangeVip.setOnClickListener {
            LoginUtils.startLogin(this, vipLauncher)
        }

        mBinding.tvOpenVip.setOnClickListener {
            startActivity(Intent(this, VipOpenActivity::class.java))
        }

        mBinding.tvWithdraw.setOnClickListener {
            startActivity(Intent(this, WithDrawActivity::class.java))
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvIntegralDetail.setOnClickListener {
            startActivity(Intent(this, IntegralDetailActivity::class.java))
        }

        // Radios 0 and 1 earn points, so they hide the payment groups; radios 2 to 5 are purchase
        // amounts and show them through showAiOptions.
        mBinding.aiRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.aiRadio0) {
                mBinding.payTypeGroup.visibility = View.GONE
                mBinding.purchaseFromGroup.visibility = View.GONE
                mBinding.tvSubmit.text =
                    getString(R.string.sign_in)
            } else if (checkedId == R.id.aiRadio1) {
                mBinding.payTypeGroup.visibility = View.GONE
                mBinding.purchaseFromGroup.visibility = View.GONE
                mBinding.tvSubmit.text =
                    getString(R.string.watch_ad)
            } else if (checkedId == R.id.aiRadio2) {
                showAiOptions()
            } else if (checkedId == R.id.aiRadio3) {
                showAiOptions()
            } else if (checkedId == R.id.aiRadio4) {
                showAiOptions()
            } else if (checkedId == R.id.aiRadio5) {
                showAiOptions()
            }
        }

        mBinding.purchaseFromGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbPurchaseApp) {
                mBinding.qrCodeLayout.visibility = View.GONE
                mBinding.tvSubmit.visibility = View.VISIBLE
            } else if (checkedId == R.id.rbPurchaseQr) {
                mBinding.tvSubmit.visibility = View.GONE
                LoginUtils.startLogin(this, orderLauncher)
            }
        }

        mBinding.tvSubmit.setOnClickListener {
           LoginUtils.startLogin(this, submitLauncher)
        }

        mBinding.payTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbPayAlipay) {
                mBinding.tvPayTip.text = resources
                    .getString(R.string.pay_tip_alipay)
            } else if (checkedId == R.id.rbPayWechat) {
                mBinding.tvPayTip.text = resources
                    .getString(R.string.pay_tip_wechat)
            }

            // Any change of pay type triggers login and then an order attempt through
            // orderLauncher.
            LoginUtils.startLogin(this, orderLauncher)
        }
    }


    /**
     * Shared by all four purchase amounts, so picking any of them shows both payment groups and
     * relabels submit.
     */
    private fun showAiOptions() {
        mBinding.payTypeGroup.visibility = View.VISIBLE
        mBinding.purchaseFromGroup.visibility = View.VISIBLE
        mBinding.tvSubmit.text =
            getString(R.string.recharge_now)
    }

    /**
     * The launchers are fields, so they are created while the activity is constructed, before any
     * click can start them.
     */
    private val submitLauncher = LoginUtils.registerLoginLauncher(
        this,
        {
            doIntegralAdd()
        },
        {
            ToastUtils.showRes(R.string.login_failed)
        })

    /**
     * Places an order after login unless rbPurchaseApp is checked.
     */
    private val orderLauncher = LoginUtils.registerLoginLauncher(
        this,
        {
            if (!mBinding.rbPurchaseApp.isChecked) {
                createOrder()
            }
        },
        {
            ToastUtils.showRes(R.string.login_failed)
        })

    private val vipLauncher = LoginUtils.registerLoginLauncher(
        this,
        {
            startActivity(Intent(this, ExchangeVipActivity::class.java))
        },
        {
            ToastUtils.showRes(R.string.login_failed)
        })

    private val giftLauncher = LoginUtils.registerLoginLauncher(
        this,
        {
            startActivity(Intent(this, GiftExchangeActivity::class.java))
        },
        {
            ToastUtils.showRes(R.string.login_failed)
        })

    private fun doIntegralAdd() {
        // Sign-in adds a fixed 20 points, the same value getSelectedPoints returns for aiRadio0.
        if (mBinding.aiRadio0.isChecked) {
            val name = getString(R.string.sign_in)
            showLoading()
            integralViewModel.integralAdd(20, name, {
                dismissLoading()
                val success =
                    resources.getString(R.string.integral_add_success)

                // The format string receives the amount added, 20 here.
                ToastUtils.show(
                    String.format(
                        success,
                        20
                    )
                )

                // Hiding the radio right away keeps the option from being sent twice before the
                // refreshed status arrives.
                mBinding.aiRadio0.visibility = View.GONE
                refreshData()
                // onResume re-observes the user, refreshes the data again and reloads admin
                // parameters.
                onResume()
            }, IntegralErrorHandler(this))
        } else if (mBinding.aiRadio1.isChecked) {
            showLoading()
            // The callback's count is the reward. Zero or less credits nothing, shows no message
            // and only hides the loading indicator.
            AdsLauncher.showAdOrRun(this, false) { count: Int ->
                if (count > 0) {
                    val name =
                        resources.getString(R.string.ad_reward)
                    showLoading()
                    integralViewModel.integralAdd(
                        count.toLong(),
                        name, {
                            dismissLoading()
                            val success =
                                resources.getString(R.string.integral_add_success)

                            ToastUtils.show(
                                String.format(
                                    success,
                                    count
                                )
                            )

                            // For example, a reward count of 5 adds 5 points, shows the success
                            // message with 5 and then re-runs onResume.
                            onResume()
                        }, IntegralErrorHandler(this)
                    )
                    // These run as soon as integralAdd is started, not when it finishes, so the
                    // loading indicator from the line above is dismissed before the request
                    // completes.
                    updateAiRadios()
                    dismissLoading()
                } else {
                    dismissLoading()
                }
            }

        } else if (
            !mBinding.aiRadio2.isChecked &&
            !mBinding.aiRadio3.isChecked &&
            !mBinding.aiRadio4.isChecked &&
            !mBinding.aiRadio5.isChecked
        ) {
            // Reached when no earning option is checked and no purchase amount 2 to 5 is checked
            // either.
            ToastUtils.showRes(R.string.please_select_recharge_option)
        } else {
            // Any checked purchase amount goes to createOrder, which does its own checks on
            // agreement and payment type.
            createOrder()
        }

    }

    private fun updateAiRadios() {

        // When no ad is available, the ad option is unchecked and hidden, and a hidden sign-in
        // option is unchecked, so a hidden radio never stays selected.
        val isAdAvailable = AdsLauncher.isAdAvailable()
        if (!isAdAvailable) {
            mBinding.aiRadio1.isChecked = false
            mBinding.aiRadio1.visibility = View.GONE
        }

        if (mBinding.aiRadio0.visibility != View.VISIBLE) {
            mBinding.aiRadio0.isChecked = false
        }

    }

    /**
     * Used only for QR purchases after an order exists; returns without doing anything when app
     * purchase is checked.
     */
    private fun payByDetail(
        courseSkuCodeDetail: CourseSkuCodeDetail,
        name: String,
        count: Long
    ) {

        if (mBinding.rbPurchaseApp.isChecked) {
            return
        }

        if (!mBinding.cbAgreement.isChecked) {
            // The message receives count and count / 1000 as a double, with the division done on
            // Long first, e.g. 15000 gives 15.0. Confirm ticks the agreement and calls payByDetail
            // again, which then gets past this check; cancel finishes the activity.
            DialogHelp.showTipDialog(
                this,
                R.drawable.ic_dialog_tips,
                getString(R.string.recharge_dialog_title),
                String.format(getString(R.string.recharge_dialog_message), count, (count / 1000).toDouble()),
                getString(R.string.recharge_dialog_confirm),
                onConfirm = {
                    mBinding.cbAgreement.isChecked = true
                    payByDetail(courseSkuCodeDetail, name, count)
                },
                onCancel = {
                    finish()
                }
            )
            return
        }

        mBinding.qrCodeLayout.visibility = View.GONE
        showLoading()
        // The QR code encodes courseSkuCode from the order result and is loaded into ivQrCode with
        // Glide.
        val qrCode = QrCodeUtils.createQrCode(
            courseSkuCodeDetail.courseSkuCode
        )
        Glide.with(this)
            .load(qrCode)
            .into(mBinding.ivQrCode)
        // Saving only happens when createQrCode returned a bitmap; a null code makes the button do
        // nothing.
        mBinding.tvSaveQrCode.setOnClickListener { v: View? ->
            qrCode?.let {
                BitmapSaver.requestAndSave(
                    this,
                    qrCode
                )
            }
        }
        // Refresh recreates the whole activity instead of requesting a new code in place.
        mBinding.tvRefresh.setOnClickListener { v: View? ->
            recreate()
        }
        dismissLoading()
        mBinding.qrCodeLayout.visibility = View.VISIBLE
    }

    /**
     * Point values per option: aiRadio0 gives 20, aiRadio1 gives 0 because ad rewards come from
     * the ad callback, aiRadio2 to aiRadio5 give 1000, 5000, 15000 and 50000, and no selection
     * gives 0.
     */
    private fun getSelectedPoints() = when {
        mBinding.aiRadio0.isChecked -> 20L
        mBinding.aiRadio1.isChecked -> 0L
        mBinding.aiRadio2.isChecked -> 1000L
        mBinding.aiRadio3.isChecked -> 5000L
        mBinding.aiRadio4.isChecked -> 15000L
        mBinding.aiRadio5.isChecked -> 50000L
        else -> 0L
    }

    private fun createOrder() {
        val appName = DeviceUtils.getAppName(this)
        // For example, aiRadio3 gives 5000 points, a subject of the prefix string, 5000 and the
        // suffix string, and later money of 5.0.
        val chargePoint = getSelectedPoints()
        val productSpuName =
            this@IntegralActivity.getString(R.string.integral_product_prefix) +
                    chargePoint +
                    getString(R.string.integral_product_suffix)
        val purchaseFrom =
            if (mBinding.rbPurchaseQr.isChecked) "qr" else "app"
        // Trade type is 1 only when Alipay is checked; WeChat, or no payment radio checked, gives
        // 2.
        val tradeType = if (mBinding.rbPayAlipay.isChecked) {
            1
        } else {
            2
        }

        // Only purchase amounts may create an order; the values above are computed first but are
        // not used on this path.
        if (
            !mBinding.aiRadio2.isChecked &&
            !mBinding.aiRadio3.isChecked &&
            !mBinding.aiRadio4.isChecked &&
            !mBinding.aiRadio5.isChecked
        ) {
            ToastUtils.showRes(R.string.please_select_recharge_option)
            return
        }

        // Uses the same Alipay check as tradeType, so the WeChat app id is used whenever Alipay is
        // not checked.
        var payAppId: String = if (mBinding.rbPayAlipay.isChecked) {
            PayUtils.getAlipayAppId()
        } else {
            PayUtils.getWechatAppId()
        }

        // Only app purchases ask for agreement here; QR purchases are asked later in payByDetail.
        // This dialog sets no cancel action, so cancelling leaves the screen open and places no
        // order.
        if (mBinding.rbPurchaseApp.isChecked && !mBinding.cbAgreement.isChecked) {

            DialogHelp.showTipDialog(
                this,
                R.drawable.ic_dialog_tips,
                getString(R.string.recharge_dialog_title),
                String.format(
                    getString(R.string.recharge_dialog_message),
                    chargePoint,
                    (chargePoint / 1000).toDouble()),
                getString(R.string.recharge_dialog_confirm),
                onConfirm = {
                    mBinding.cbAgreement.isChecked = true
                    createOrder()
                }
            )
            return
        }

        showLoading()
        // Money is points divided by 1000.0, e.g. 50000 points become 50.0.
        integralViewModel.createIntegralOrder(
            appName = appName,
            integral = chargePoint,
            type = tradeType.toString(),
            payAppId = payAppId,
            money = chargePoint / 1000.0,
            subject = productSpuName,
            method = purchaseFrom,
            { courseSkuCodeDetail ->
                dismissLoading()
                // The purchase source is read when the order result arrives, so the selection at
                // that moment picks QR display or in-app payment.
                if (mBinding.rbPurchaseQr.isChecked) {
                    payByDetail(courseSkuCodeDetail, productSpuName, chargePoint)
                } else {
                    PayUtils.startPay(
                        this@IntegralActivity,
                        courseSkuCodeDetail,
                        tradeType,
                        userViewModel
                    )
                }
            }, {
                dismissLoading()
                ToastUtils.show(it)
            })
    }

}
