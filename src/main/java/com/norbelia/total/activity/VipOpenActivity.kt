/*
 * Shows the VIP purchase screen, where the user picks an ad-reward day or a paid plan and pays
 * in-app or by QR code. onCreate calls initViews, which observes user info and loads admin params;
 * each successful load runs bindParams to fill prices and visibility, and only the first load
 * attaches the plan and channel listeners and picks a default plan. Plan, channel and QR-mode
 * changes start a login through loginLauncher, while tapping tvOpenVip logs in through
 * loginLauncherForPrompt and then runs startPayFlow. Paid orders pass through showPaymentPrompt
 * and onVipOrderClick to createVipOrder, which hands the result to PayUtils or showCoursePay.
 * selectedVipType and selectedPrice read the radio buttons at call time, so every step uses
 * whatever is checked at that moment.
 */
package com.norbelia.total.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.activity.integral.ExchangeVipActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.CourseSkuCodeDetail
import com.norbelia.total.databinding.ActivityOpenVipBinding
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.BitmapSaver
import com.norbelia.total.utils.LinkHelper
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.QrCodeUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.StringResolver
import com.norbelia.total.utils.VipConfig
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.norbelia.total.viewmodel.AGViewModel
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdsLauncher
import app.ads.AdComplianceChecker
import toast.ToastUtils
import payment.PayUtils
import dialog.AdminDialog

/**
 * binding is nullable in this class, so almost every view access goes through binding?, and a
 * missing binding silently skips the update.
 */
@AndroidEntryPoint
class VipOpenActivity : Hilt_VipOpenActivity<ActivityOpenVipBinding>(ActivityOpenVipBinding::inflate) {

    /**
     * Loads the admin params through getNetWorkParams in loadParams.
     */
    val viewModel by viewModels<AGViewModel>()
    /**
     * Creates both the ad-reward order and the paid VIP order.
     */
    val vipViewModel by viewModels<AGVIpViewModel>()
    /**
     * Its userLiveData feeds the header through onUserInfoChanged; getUserInfo runs on each
     * onResume and after an ad reward.
     */
    val userViewModel by viewModels<AGUserViewModel>()

    /**
     * onCreate already loads params through initViews, so the first onResume must skip its reload;
     * later resumes refresh prices with first = false.
     */
    private var firstResume = true

    /**
     * Bound to tvPayHelp in bindParams.
     */
    private val openTipPageA: (View) -> Unit = { v: View ->
        WebUtils.openVipPage(this)
    }

    /**
     * Bound to tvPayService in bindParams.
     */
    private val openTipPageB: (View) -> Unit = { v: View ->
        WebUtils.openVipPage(this)
    }

    /**
     * Attached to rgVipType only on the first bindParams call. The ad option only reshapes the
     * panel and never starts a login; each paid option calls showPayPanel, which starts a login
     * every time a paid plan is checked.
     */
    private val onPayTypeChanged: (RadioGroup, Int) -> Unit = { _: RadioGroup, id: Int ->
        when (id) {
            R.id.aviRadio0 -> {
                // A VIP user only gets a toast, and the radio stays checked, so selectedVipType
                // still returns 5.
                if (VipConfig.isVip) {
                    ToastUtils.showToast(R.string.vip_no_need_ad)
                } else {
                    // The ad reward needs no payment channel or pay mode, so both groups are
                    // hidden until a paid plan brings them back through showPayPanel.
                    binding?.rgPayType?.visibility = View.GONE
                    binding?.rgPayMode?.visibility = View.GONE
                    binding?.tvOpenVip?.text = getString(R.string.watch_ad_get_vip)
                    binding?.tvTips?.text =  StringResolver.getStringByName(this, "look_ad_tips_")
                    // On the Google channel initViews has already hidden these two views.
                    if (!ChannelUtils.isGoogleChannel) {
                        binding?.tvPayService?.visibility = View.GONE
                        binding?.llPayMethod?.visibility = View.GONE
                    }
                }
            }

            R.id.aviRadio1 -> {
                binding?.tvTips?.text = getString(R.string.vip_pay_tips)
                showPayPanel()
            }

            R.id.aviRadio2 -> {
                binding?.tvTips?.text = getString(R.string.vip_pay_tips)
                showPayPanel()
            }

            R.id.aviRadio3 -> {
                binding?.tvTips?.text = getString(R.string.vip_pay_tips)
                showPayPanel()
            }

            R.id.aviRadio4 -> {
                // The permanent plan looks its tip up by resource name instead of by R id.
                binding?.tvTips?.text = StringResolver.getStringByName(this, "vip_pay_tips_")
                showPayPanel()
            }
        }
    }

    /**
     * On the first bindParams call the single available channel is checked before this listener is
     * attached, so that automatic check does not start a login. A later change by the user updates
     * the tip and logs in, and after a successful login showPaymentPrompt runs unless in-app mode
     * is checked.
     */
    private val onQuickTypeChanged: (RadioGroup, Int) -> Unit = { _: RadioGroup, id: Int ->
        if (id == R.id.rbAlipay) {
            binding?.tvPayTips?.text = getString(R.string.alipay_tips)
        } else if (id == R.id.rbWechat) {
            binding?.tvPayTips?.text = getString(R.string.wechat_pay_tips)
        }
        LoginUtils.startLogin(this, loginLauncher)
    }

    /**
     * Used only by the tvOpenVip tap; a successful login goes to startPayFlow, which picks the ad
     * path or the payment path from the checked plan.
     */
    private val loginLauncherForPrompt = LoginUtils.registerLoginLauncher(
        this,
        { _ -> startPayFlow() },
        { ToastUtils.showToast(R.string.login_failed) },
    )

    /**
     * Shared by plan selection, channel selection and QR mode; a failed login only shows a toast
     * and leaves the current selection as it is.
     */
    private val loginLauncher  = LoginUtils.registerLoginLauncher(
        this,
        {
            // In-app mode stops here, and the order waits for a tap on tvOpenVip. In QR mode, or
            // with no mode checked, the payment prompt (youth-mode block, agreement) runs as soon
            // as login succeeds.
            if (binding?.rbAppPay?.isChecked == true) {
                return@registerLoginLauncher
            }
            showPaymentPrompt()
        },
        { ToastUtils.showToast(R.string.login_failed) },
    )

    @SuppressLint("SetTextI18n")
    private val updateUserInfo: (AGV2UserInfo?) -> Unit = { info: AGV2UserInfo? ->

        if (info != null) {
            //photo
            val avatar = info.avatar

            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this)
                    .load(avatar)
                    .into(binding?.ivAvatar!!)
            }
            // An empty or null nickname shows the default nickname string.
            var nickname = info.nickname
            if (TextUtils.isEmpty(nickname)) {
                nickname = getString(R.string.default_nickname)
            }
            binding?.idDeviceInfo?.text = nickname
            binding?.idDeviceInfo?.setTextColor(info.getNickNameColor(true))

            binding?.tvVipStatus?.text = info.vipStatusMessage
            // A permanent VIP has nothing to renew, so the renew row is hidden and the pay-service
            // link is shown in its place.
            if (info.isPermanentVIP) {
                binding?.llRenew?.visibility = View.GONE
                binding?.tvPayService?.visibility = View.VISIBLE
            } else {
                binding?.llRenew?.visibility = View.VISIBLE
                binding?.tvPayService?.visibility = View.GONE
            }
            if (info.isVip) {
                binding?.tvVipBadge?.text = resources.getString(R.string.vip_badge_on)
            } else {
                binding?.tvVipBadge?.text = resources.getString(R.string.vip_badge_off)
            }
            binding?.idLoginLogout?.visibility = View.GONE
            binding?.idDeviceInfo?.visibility = View.VISIBLE
        } else {
            // With no user info the header switches to a logged-out state: default avatar and a
            // styled login button in place of the nickname.
            Glide.with(this)
                .load(R.mipmap.ic_default_avatar)
                .into(binding?.ivAvatar!!)
            // Resets the login button to wrap its content in both directions.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding?.idLoginLogout?.layoutParams = params
            binding?.idLoginLogout?.delegate?.setBackgroundColor(resources.getColor(R.color.login_btn_bg))
            binding?.idLoginLogout?.delegate?.setStrokeColor(resources.getColor(R.color.login_btn_text))
            binding?.idLoginLogout?.delegate?.strokeWidth = 0
            binding?.idLoginLogout?.setTextColor(resources.getColor(R.color.login_btn_text))
            binding?.idLoginLogout?.text = resources.getString(R.string.login)
            binding?.idLoginLogout?.setOnClickListener(onLoginClick)
            binding?.idLoginLogout?.visibility = View.VISIBLE
            binding?.idDeviceInfo?.visibility = View.GONE
        }
    }

    /**
     * Passes no launcher, so this screen gets no login result from this button; the header only
     * refreshes when getUserInfo runs again, for example in onResume.
     */
    private val onLoginClick: (View) -> Unit = { v: View ->
        LoginUtils.startLogin(this)
    }

    /**
     * Shows the channel and mode groups again after the ad option has hidden them, starts a login,
     * and labels the button renew for VIP users and open for everyone else.
     */
    private fun showPayPanel() {
        binding?.rgPayType?.visibility = View.VISIBLE
        binding?.rgPayMode?.visibility = View.VISIBLE

        LoginUtils.startLogin(this, loginLauncher)
        if (VipConfig.isVip) {
            binding?.tvOpenVip?.text = getString(R.string.renew_vip)
        } else {
            binding?.tvOpenVip?.text = getString(R.string.open_vip)
        }
        if (!ChannelUtils.isGoogleChannel) {
            binding?.tvPayService?.visibility = View.GONE
            binding?.llPayMethod?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示广告奖励提示
     */
    private fun showAdRewardPrompt() {
        // onAdOrderClick is passed as the block to run, so the reward order is only created from
        // inside AdsLauncher.
        AdsLauncher.showAdOrRun(this, onIsUseVip = false) {
            onAdOrderClick()
        }
    }

    /**
     * 开始支付流程
     */
    private fun startPayFlow() {
        // Type 5 is the ad option. When ads are unavailable or must be skipped, the user gets a
        // toast and no payment flow starts.
        if (selectedVipType() == 5) {
            // 检查是否可以显示广告
            if (AdsLauncher.isAdAvailable() && !AdComplianceChecker.shouldSkipAds()) {
                showAdRewardPrompt()
                return
            }

            // 广告不可用时提示用户
            ToastUtils.showToast(R.string.ad_not_available)
            return
        }

        LogUtils.logDebugWithTag(TAG," getUmChannel() ${ChannelUtils.channelName}")

        // Every other type goes to the payment prompt, including -1 when no plan is checked.
        showPaymentPrompt()
    }

    /**
     * Titles the ad order with the app name. On success it refreshes the user info and reloads
     * params with first = false, so prices and visibility update without attaching the listeners
     * again.
     */
    private val onAdOrderClick: () -> Unit = {
        val orderTitle = DeviceUtils.getAppName(this)
        val orderContent = VipConfig.getVipTitle(this, selectedVipType(), "看广告送一天")
        showLoading()
        vipViewModel.createAdOrder(orderTitle, orderContent, {
            dismissLoading()
            ToastUtils.showToast(R.string.ad_reward_success)
            userViewModel.getUserInfo()
            loadParams(hideProgress = false)
        }, { message ->
            dismissLoading()
            ToastUtils.showToast(message)
        })
    }

    /**
     * Builds the order from the current checks. Example: aviRadio3 with Alipay in QR mode sends
     * type "3", pay type "1", price month_price_12 and origin "qr". With no mode checked the
     * origin is "app", and with no channel checked the pay type is 2.
     */
    private fun createVipOrder(orderTitle: String, appId: String, orderContent: String) {
        showLoading()

        val pagOrigin = if (binding?.rbQrPay?.isChecked == true) {
            "qr"
        } else {
            "app"
        }
        val payType = if (binding?.rbAlipay?.isChecked == true) {
            1
        } else {
            2
        }

        vipViewModel.createVipOrder(
            orderTitle,
            selectedVipType().toString(),
            payType.toString(),
            appId,
            selectedPrice(),
            orderContent,
            pagOrigin,
            onSuccess = { orderInfo ->
                dismissLoading()
                if (binding?.rbQrPay?.isChecked == true) {
                    // QR mode is read again when the response arrives, so a mode switch made
                    // during the request decides between the QR code and in-app payment.
                    showCoursePay(orderInfo)
                } else {
                    PayUtils.startPay(this, orderInfo,payType,userViewModel)
                }
            },
            onError = { message ->
                dismissLoading()
                ToastUtils.showToast(message)
            },
        )
    }

    /**
     * The youth_mode flag in the default MMKV store blocks payment and opens YouthModActivity
     * instead. Otherwise a checked agreement goes straight to the order, and an unchecked one
     * first shows a dialog with the plan description and price. Confirming the dialog checks the
     * box, so later orders skip it.
     */
    fun showPaymentPrompt() {
        val isYouth: Boolean = MMKV.defaultMMKV().decodeBool("youth_mode")
        if (isYouth) {
            val intent = Intent(this, YouthModActivity::class.java)
            startActivity(intent)
            return
        } else {
            if (binding?.cbAgreement?.isChecked == true) {
                onVipOrderClick()
                return
            }
            val orderContent = VipConfig.getVipDesc(this, selectedVipType()) + getString(R.string.vip_desc_suffix)
            AdminDialog.show(
                this,
                R.drawable.ic_vip_dialog,
                getString(R.string.agreement_dialog_title),
                String.format(getString(R.string.agreement_dialog_message), orderContent, selectedPrice()),
                getString(R.string.agree_and_pay),
                onConfirm = {
                    binding?.cbAgreement?.isChecked = true
                    onVipOrderClick()
                },
            )
        }
    }

    /**
     * Maps the checked plan to its type code: ad option 5, then 1 to 4 for the paid plans in
     * layout order, and -1 when nothing is checked.
     */
    fun selectedVipType(): Int {
        return if (binding?.aviRadio0?.isChecked == true) {
            5
        } else if (binding?.aviRadio1?.isChecked == true) {
            1
        } else if (binding?.aviRadio2?.isChecked == true) {
            2
        } else if (binding?.aviRadio3?.isChecked == true) {
            3
        } else if (binding?.aviRadio4?.isChecked == true) {
            4
        } else {
            -1
        }
    }

    /**
     * Reads prices from the cached admin params. If no params are cached, or the ad option or
     * nothing is checked, the price stays 199.0; for example, aviRadio2 returns month_price_3.
     */
    fun selectedPrice(): Double {
        val params = AdminConfigHolder.getParams() ?: return 199.0
        var price = 199.0
        if (binding?.aviRadio1?.isChecked == true) {
            price = params.month_price_1
        } else if (binding?.aviRadio2?.isChecked == true) {
            price = params.month_price_3
        } else if (binding?.aviRadio3?.isChecked == true) {
            price = params.month_price_12
        } else if (binding?.aviRadio4?.isChecked == true) {
            price = params.permanent_price
        }
        return price
    }

    /**
     * Chooses the Alipay app ID when Alipay is checked and the WeChat ID otherwise; a null ID
     * reaches createVipOrder as an empty string.
     */
    private val onVipOrderClick: () -> Unit = {
        val orderTitle = DeviceUtils.getAppName(this)
        val appId = if (binding?.rbAlipay?.isChecked == true) {
            PayUtils.getAlipayAppId()
        } else {
            PayUtils.getWechatAppId()
        }
        val orderContent = VipConfig.getVipTitle(this, selectedVipType(), orderTitle)
        createVipOrder(orderTitle, appId ?: "", orderContent)
    }

    /**
     * The flag is passed on as bindParams' first argument, so only the initViews call (true)
     * attaches the listeners and the default selection. On failure the user gets a toast and the
     * screen keeps its earlier state.
     */
    private fun loadParams(hideProgress: Boolean) {
        showLoading()
        viewModel.getNetWorkParams({ params ->
            dismissLoading()
            // Params are cached before binding, so selectedPrice, which reads AdminConfigHolder,
            // already sees the new prices when bindParams' default selection triggers the plan
            // listener.
            AdminConfigHolder.saveParams(params)
            onAdminParamsLoaded(params, hideProgress)
        }, { msg ->
            dismissLoading()
            ToastUtils.showToast(msg)
        })
    }

    private val onAdminParamsLoaded = { params: AdminParams, first: Boolean ->
        bindParams(params, first)
    }

    /**
     * Observer for userLiveData; it logs the expiry time and then redraws the header.
     */
    private val onUserInfoChanged = { info: AGV2UserInfo? ->
        LogUtils.logDebugWithTag(TAG, "userInfo:vip_expiry_time: ${info?.vip_expiry_time}")
        updateUserInfo(info)
    }

    /**
     * 设置默认选中项
     */
    private fun setupDefaultSelection() {
        // 非会员且不跳过广告时显示看广告选项
        binding?.aviRadio0?.visibility =
            if (VipConfig.isVip || !AdsLauncher.isAdAvailable() || AdComplianceChecker.shouldSkipAds()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // 有支付配置时默认选中永久会员
        if (PayUtils.hasPayAppId()) {
            // The plan listener was attached just before this call, so this check fires
            // onPayTypeChanged and then showPayPanel, which starts a login prompt as soon as the
            // screen opens.
            binding?.aviRadio4?.isChecked = true
        } else if (AdsLauncher.isAdAvailable() && !AdComplianceChecker.shouldSkipAds()) {
            // 如果广告可用，检查是否可以使用广告
            if (binding?.aviRadio0?.visibility == View.VISIBLE) {
                // The check above only covers ads and not VIP status, so this visibility test
                // keeps VIP users from getting the ad option as their default; they end up with no
                // plan checked.
                binding?.aviRadio0?.isChecked = true
            }
        }
    }

    /**
     * In-app mode returns at once. If the agreement is unchecked, a dialog appears: cancel closes
     * the activity, and confirm checks the box and calls this method again. Otherwise the QR code
     * is built from courseSkuCode and shown with save and refresh actions.
     */
    private fun showCoursePay(orderInfo: CourseSkuCodeDetail) {
        if (binding?.rbAppPay?.isChecked == true) {
            return
        }
        if (binding?.cbAgreement?.isChecked == false) {
            AdminDialog.show(
                this,
                R.drawable.ic_vip_dialog,
                getString(R.string.agreement_dialog_title),
                String.format(getString(R.string.agreement_dialog_message), VipConfig.getVipDesc(this, selectedVipType()) + getString(R.string.vip_desc_suffix), selectedPrice()),
                getString(R.string.agree_and_pay),
                cancel = {
                    finish()
                },
                onConfirm = {
                    binding?.cbAgreement?.isChecked = true
                    showCoursePay(orderInfo)
                },
            )
            return
        }
        // The QR panel stays hidden while the code is generated and only shows once the image is
        // loaded.
        binding?.llQrCode?.visibility = View.GONE
        showLoading()

        val bitmap = QrCodeUtils.createQrCode(orderInfo.courseSkuCode)

        Glide.with(this)
            .load(bitmap)
            .into(binding?.ivQrCode!!)

        // Each call replaces this listener, so saving always uses the latest bitmap, and a null
        // bitmap does nothing.
        binding?.tvSaveQrCode?.setOnClickListener {
            if (bitmap != null) {
                BitmapSaver.requestAndSave(this@VipOpenActivity, bitmap)
            }
        }

        binding?.tvQrRefresh?.setOnClickListener {
            // Recreating makes a new instance, so firstResume starts over and onCreate loads
            // params and attaches the listeners again.
            this@VipOpenActivity.recreate()
        }
        dismissLoading()
        binding?.llQrCode?.visibility = View.VISIBLE
    }

    /**
     * Sets up the observer, click handlers and the first param load; the plan listeners only exist
     * after that asynchronous load succeeds.
     */
    private fun initViews() {
        userViewModel.userLiveData.observe(this, onUserInfoChanged)

        binding?.ivMenu?.setOnClickListener(onSharePage)
        binding?.ivBack?.setOnClickListener { finish() }

        // If this first load fails, bindParams never runs with first = true, so plan and channel
        // changes have no effect until the screen is recreated.
        loadParams(hideProgress = true)

        binding?.rgPayMode?.setOnCheckedChangeListener(onTypeChangedMenu)

        binding?.tvLikeGetVip?.visibility = if (VipConfig.isLikeDone) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.tvLikeGetVip?.setOnClickListener(openShareGetVip)

        binding?.tvExchangeVip?.setOnClickListener(openExchange)

        binding?.tvOpenVip?.setOnClickListener(onLikeClick)
        // 检查是否需要显示广告奖励提示
        if (intent.getBooleanExtra("jumps_vip_look_ad", false)) {
            showAdRewardPrompt()
        }

        if (ChannelUtils.isGoogleChannel) {
            binding?.llPayMethod?.visibility = View.GONE
            binding?.tvPayService?.visibility = View.GONE
            // Pre-checking the agreement on the Google channel makes showPaymentPrompt create the
            // order without the dialog.
            binding?.cbAgreement?.isChecked = true
        }
    }

    /**
     * The ivMenu tap opens the about page.
     */
    private val onSharePage: (v: View) -> Unit = { v: View ->
        AppNavigator.openAbout(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultStatusBar(this)
        // Must run after super.onCreate so that binding is available.
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header updates after returning from login, payment or
        // exchange screens.
        userViewModel.getUserInfo()

        if (!firstResume) {
            loadParams(hideProgress = false)
        }
        firstResume = false
    }

    /**
     * In-app mode hides the QR panel and shows the open button. QR mode hides the button and logs
     * in, and because rbAppPay is then unchecked, a successful login goes on to showPaymentPrompt.
     */
    private val onTypeChangedMenu: (RadioGroup, Int) -> Unit = { _: RadioGroup, id: Int ->
        if (id == R.id.rbAppPay) {
            binding?.llQrCode?.visibility = View.GONE
            binding?.tvOpenVip?.visibility = View.VISIBLE
        } else if (id == R.id.rbQrPay) {
            binding?.tvOpenVip?.visibility = View.GONE
            LoginUtils.startLogin(this, loginLauncher)
        }
    }

    private val openShareGetVip: (v: View) -> Unit = { v: View ->
        startActivity(Intent(this, AGShareGetVipActivity::class.java))
    }

    private val openExchange: (v: View) -> Unit = { v: View ->
        startActivity(Intent(this, ExchangeVipActivity::class.java))
    }

    /**
     * The open button logs in first; the actual branching happens in startPayFlow after login
     * succeeds.
     */
    private val onLikeClick: (v: View) -> Unit = { v: View ->
        LoginUtils.startLogin(this, loginLauncherForPrompt)
    }

    override fun getRootView(): View? = binding?.topLayout

    /**
     * Runs on every successful load. Example: month_price_1 of 30.0 gives the label vip_one_month,
     * a newline and then "￥30.0", because the Double is printed as is. Paid plans are shown only
     * when some pay app ID exists.
     */
    private val bindParams = { params: AdminParams, first: Boolean ->
        binding?.tvPrivileges?.text = params.vip_membership_privileges
        if (params.vip_membership_privileges.isEmpty()) {
            // This only hides; a later load with privileges text does not make the view visible
            // again.
            binding?.tvPrivileges?.visibility = View.GONE
        }

        binding?.tvPrivacy?.setOnClickListener(this::onPrivacyClick)
        binding?.tvUserAgreement?.setOnClickListener(this::onUserAgreementClick)

        binding?.aviRadio0?.visibility = if (AdsLauncher.isAdAvailable() && !AdComplianceChecker.shouldSkipAds() && !VipConfig.isVip) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.aviRadio1?.visibility = if (PayUtils.hasPayAppId()) View.VISIBLE else View.GONE
        binding?.aviRadio2?.visibility = if (PayUtils.hasPayAppId()) View.VISIBLE else View.GONE
        binding?.aviRadio3?.visibility = if (PayUtils.hasPayAppId()) View.VISIBLE else View.GONE
        binding?.aviRadio4?.visibility = if (PayUtils.hasPayAppId()) View.VISIBLE else View.GONE

        binding?.aviRadio1?.text = resources.getString(R.string.vip_one_month) + "\n￥" + params.month_price_1
        binding?.aviRadio2?.text = resources.getString(R.string.vip_three_months) + "\n￥" + params.month_price_3
        binding?.aviRadio3?.text = resources.getString(R.string.vip_twelve_months) + "\n￥" + params.month_price_12
        binding?.aviRadio4?.text = resources.getString(R.string.vip_permanent) + "\n￥" + params.permanent_price

        val alipayAppId = PayUtils.getAlipayAppId() ?: ""
        val wechatAppId = PayUtils.getWechatAppId() ?: ""
        // 如果两个都不支持，隐藏支付选项
        if (alipayAppId.isEmpty() && wechatAppId.isEmpty()) {
            // With neither channel configured, in-app mode is hidden as well, leaving QR mode as
            // the only visible pay mode.
            binding?.rgPayType?.visibility = View.GONE
            binding?.rbAppPay?.visibility = View.GONE
        } else if (alipayAppId.isEmpty()) {
            binding?.rbAlipay?.visibility = View.GONE
            binding?.rbWechat?.visibility = View.VISIBLE
            // When only one channel is configured it is checked for the user, so createVipOrder
            // and onVipOrderClick pick its pay type and app ID.
            binding?.rbWechat?.isChecked = true
        } else if (wechatAppId.isEmpty()) {
            binding?.rbWechat?.visibility = View.GONE
            binding?.rbAlipay?.visibility = View.VISIBLE
            binding?.rbAlipay?.isChecked = true
        }
        binding?.tvPayHelp?.setOnClickListener(openTipPageA)
        binding?.tvPayService?.setOnClickListener(openTipPageB)

        if (first) {
            // Listeners are attached before the default selection below, so that selection goes
            // through onPayTypeChanged like a user tap.
            binding?.rgVipType?.setOnCheckedChangeListener(onPayTypeChanged)
            binding?.rgPayType?.setOnCheckedChangeListener(onQuickTypeChanged)
        }
        if (first) {
            setupDefaultSelection()
        }
    }

    private fun onPrivacyClick(v: View) {
        LinkHelper.openPrivacyPolicy(this)
    }

    private fun onUserAgreementClick(v: View) {
        LinkHelper.openUserAgreement(this)
    }

    companion object {
        private const val TAG = "VipOpenActivity"
    }
}
