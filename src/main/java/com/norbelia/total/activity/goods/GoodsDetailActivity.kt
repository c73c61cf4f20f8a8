/*
 * Shows one goods item for point redemption and turns a chosen spec, quantity and address into an
 * order. initData reads the Goods from the intent, wires every view, loads the detail and spec
 * list, and fetches the default address when signed in. It runs from onCreate and again after
 * every successful login launcher. mSubGoods and mReceipt stay uninitialized until a spec is
 * tapped or an address arrives, and their isInitialized checks gate both the submit button colour
 * and the redemption. On submit, redeemIntegralOrder deducts points first, and only a successful
 * deduction leads to commitOrder; an order failure adds the points back. Address screens return a
 * Receipt through onActivityResult.
 */
package com.norbelia.total.activity.goods

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import cn.com.cesgroup.numpickerview.NumberPickerView
import com.norbelia.total.R
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.receipt.AddConsigneeActivity
import com.norbelia.total.activity.receipt.ReceiptListActivity
import com.norbelia.total.adapter.rv.FlowSingleTextAdapter
import com.norbelia.total.adapter.vp.GoodsDetailAdapter
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.Receipt
import com.norbelia.total.bean.SubGoods
import com.norbelia.total.databinding.ActivityGoodsDetailBinding
import com.norbelia.total.layoutmanager.AutoLineFeedLayoutManager
import com.norbelia.total.utils.IntegralStore
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.DrawPriceUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.Md5Utils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.TimeUtils
import com.norbelia.total.viewmodel.AGGoodsViewModel
import com.norbelia.total.viewmodel.AGIntegralViewModel
import com.norbelia.total.viewmodel.AGReceiptViewModel
import payment.PaymentHelper
import toast.ToastUtils

class GoodsDetailActivity : Hilt_GoodsDetailActivity() {
    /**
     * 商品详情
     */
    lateinit var mGoods: Goods

    /**
     * 子商品详情
     */
    lateinit var mSubGoods: SubGoods

    /**
     * 收货地址
     */
    lateinit var mReceipt: Receipt

    /**
     * 总价
     */
    private var totalPrice: Long = 0

    /**
     * Inflated in onCreate before initData runs, so every listener wired in initData can rely on
     * it.
     */
    lateinit var binding: ActivityGoodsDetailBinding

    lateinit var dataList: List<SubGoods>

    /**
     * Recreated on each initData call, so a reload after login swaps in a fresh pager adapter that
     * stays empty until the detail query returns.
     */
    lateinit var goodsDetailAdapter: GoodsDetailAdapter

    /**
     * Spec chips; its item click is the only place mSubGoods is assigned.
     */
    lateinit var flowSingleTextAdapter: FlowSingleTextAdapter

    /**
     * One code is shared by the add-address and address-list screens, so onActivityResult handles
     * both results the same way, reading a Receipt stored under "data".
     */
    private val requestCode = 1001

    private val tag = "GoodsDetailActivity"
    /**
     * The viewModels() delegates create these lazily, scoped to this activity, so they outlive
     * configuration changes.
     */
    private val receiptViewModel: AGReceiptViewModel by viewModels()
    private val integralViewModel: AGIntegralViewModel by viewModels()
    private val goodsViewModel: AGGoodsViewModel by viewModels()

    /**
     * 登录后兑换商品
     */
    private val redeemLauncher =
        LoginUtils.registerLoginLauncher(this, {
            // This runs before any reload, so it checks the spec and address held at the moment of
            // submitting.
            redeemIntegralOrder()

            // Only a redemption that stopped for want of an address reloads the page (a new
            // sign-in's default address); a running order keeps the page as it is.
            if (!::mReceipt.isInitialized) initData()
        }, {
            ToastUtils.showToast(R.string.login_failed)
        })

    /**
     * 添加收货地址
     */
    private val addConsigneeLauncher =
        LoginUtils.registerLoginLauncher(this, {
            // The reload comes first, so the default address of a freshly signed-in account is
            // requested before the add form opens.
            initData()

            val intent = Intent(this, AddConsigneeActivity::class.java)
            startActivityForResult(intent, requestCode)
        }, {
            // 登录失败
            ToastUtils.showToast(R.string.login_failed)
        })

    /**
     * 获取收货地址列表
     */
    private val receiptLauncher =
        LoginUtils.registerLoginLauncher(this, {
            // Reloads for the signed-in account, then opens the list in select mode; the picked
            // address comes back through onActivityResult.
            initData()

            openReceiptList()
        }, {
            // 登录失败
            ToastUtils.showToast(R.string.login_failed)
        })

    /**
     * 商品数量
     */
    private var quantity = 1


    /**
     * 提交订单
     */
    private fun commitOrder(
        goodsName: String,
        subGoodsName: String,
        payType: Int,
        price: Long,
        totalPrice: Long,
        quantity: Int,
        tradeNo: String,
        timeStamp: String,
        publicityItem: String,
        goodsId: Long,
        receiptName: String,
        receiptPhone: String,
        receiptArea: String,
        receiptAddress: String,
        subGoodsId: Long
    ) {

        // The points are already deducted when this runs. On success it hides loading and opens
        // the order list. On error it refunds totalPrice with a reason mirroring the deduction
        // text, but with "+" instead of "-". Both refund callbacks are empty, so the refund's own
        // outcome is not shown.
        goodsViewModel.commitOrder(
            name = goodsName,
            subName = subGoodsName,
            payType = payType,
            dealIntegral = price,
            orderIntegral = totalPrice,
            count = quantity,
            outTradeNo = tradeNo,
            createdTime = timeStamp,
            goodsIconKey = publicityItem,
            goodsId = goodsId,
            receiptName = receiptName,
            receiptPhone = receiptPhone,
            receiptArea = receiptArea,
            receiptAddress = receiptAddress,
            subGoodsId = subGoodsId,
            onSuccess = {
                dismissLoading()
                startActivity(Intent(this, AGOrderListActivity::class.java))
            },
            onError = { errorMessage ->
                ToastUtils.showToast(errorMessage)
                // No order was made: the points taken for it go back.
                integralViewModel.integralAdd(totalPrice, "${resources.getString(R.string.exchange_goods)}-$goodsName-$subGoodsName(x${quantity})-(+${totalPrice} ${resources.getString(R.string.points)})", {}, {})
                dismissLoading()
            }
        )

    }

    // 发起打开收货地址列表页面的方法
    private fun openReceiptList() {
        val intent = Intent(this, ReceiptListActivity::class.java)
        intent.putExtra("showUse", true) // 传递 showUse 参数
        startActivityForResult(intent, requestCode) // 使用 startActivityForResult 来启动新界面
    }

    /**
     * Only recolours the button and leaves its click listener active. redeemIntegralOrder repeats
     * both checks and explains a missing spec or address with a toast.
     */
    private fun updateSubmitButton() {
        if (::mSubGoods.isInitialized && ::mReceipt.isInitialized) {
            binding.submit.setTextColor(resources.getColor(R.color.exchange_text_enabled))
            binding.submit.delegate.setBackgroundColor(resources.getColor(R.color.exchange_bg_enabled))
        } else {
            binding.submit.setTextColor(resources.getColor(R.color.exchange_text_disabled))
            binding.submit.delegate.setBackgroundColor(resources.getColor(R.color.exchange_bg_disabled))
        }
    }

    /**
     * The !! throws if the activity was started without extras. Every call rebuilds the adapters
     * and listeners and resets mGoods to the intent's copy.
     */
    private fun initData() {
        mGoods = intent.extras!!.getSerializable("data") as Goods

        goodsDetailAdapter = GoodsDetailAdapter(this)
        flowSingleTextAdapter = FlowSingleTextAdapter(this)
        val manager = AutoLineFeedLayoutManager()
        binding.specList.layoutManager = manager
        binding.specList.adapter = flowSingleTextAdapter

        binding.imagePager.adapter = goodsDetailAdapter

        binding.goodsName.text = mGoods.name


        // No spec is chosen yet at first start, so this uses lowest_price with the current
        // quantity.
        updateTotalPrice()

        binding.buyCount.text = resources.getString(R.string.goods_sold) + mGoods.buy_count

        dataList = ArrayList()

        // Hidden in either callback below.
        showLoading()

        // On success the pager gets the whole detail, mGoods becomes detail.main, and the spec
        // chips get detail.sub. The contact fields set further down read mGoods before this
        // callback replaces it.
        goodsViewModel.queryGoodsDetail(
            id = mGoods.id,
            onSuccess = { detail ->
                dismissLoading()
                goodsDetailAdapter.setData(detail)

                mGoods = detail.main

                val sub = detail.sub
                flowSingleTextAdapter.setData(sub)

            },
            onError = { errorMessage ->
                dismissLoading()
                ToastUtils.showToast(errorMessage)
            }
        )

        // Only a signed-in user has addresses; showReceipt handles a null result or a non-positive
        // id.
        if (LoginManager.isLoggedIn()) {
            receiptViewModel.receiptGetDefault(onSuccess = { data ->
                showReceipt(data)
            }, onError = { errorMessage ->
                ToastUtils.showToast(errorMessage)
            })
        }

        // The receipt row, select and switch views all share receiptLauncher, so each of them
        // signs in, reloads and opens the list.
        binding.close.setOnClickListener(this::onCloseClick)
        binding.addConsignee.setOnClickListener(this::onAddConsigneeClick)
        binding.receipt.setOnClickListener(this::onReceiptClick)
        binding.receiptSelect.setOnClickListener(this::onReceiptSelectClick)
        binding.receiptSwitch.setOnClickListener(this::onReceiptSwitchClick)

        // Text that is not a number, such as an emptied field, throws and is caught. quantity
        // keeps its last value and the total is not recomputed; for example, clearing "3" leaves
        // quantity at 3.
        binding.numberPicker.setOnInputNumberListener(object : NumberPickerView.OnInputNumberListener {
            override fun onTextChanged(
                editable: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                try {
                    quantity = editable.toString().toInt()
                    updateTotalPrice()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // Starts at 1 with a minimum of 1; the maximum is set only when a spec is picked, from its
        // stock.
        binding.numberPicker.setCurrentNum(1).setMinDefaultNum(1)
            .setmOnClickInputListener(object : NumberPickerView.OnClickInputListener {
                override fun onWarningForInventory(value: Int) {
                    ToastUtils.showToast(resources.getString(R.string.quantity_limit) + value)
                }

                override fun onWarningMinInput(value: Int) {
                    ToastUtils.showToast(getString(R.string.quantity_min_reached))
                }

                override fun onWarningMaxInput(value: Int) {
                    ToastUtils.showToast(resources.getString(R.string.quantity_limit) + value)
                }
            })

        // A tap stores the spec, enables the button if an address is held, shows the picker and
        // recomputes the total with the spec price. It then turns the pager to the spec's image
        // and caps the picker at its stock.
        flowSingleTextAdapter.setOnItemClickListener { _, item ->
            mSubGoods = item

            updateSubmitButton()


            binding.numberPicker.visibility = View.VISIBLE
            updateTotalPrice()

            binding.imagePager.setCurrentItem(item.publicity_map_index)
            binding.numberPicker.setMaxValue(item.stock).setCurrentInventory(item.stock)

        }

        // Hidden only when both content and wechat are null or empty; each inner group is toggled
        // on its own below.
        binding.contactArea.visibility =
            if ((mGoods.content == null || mGoods.content.isEmpty()) && (mGoods.wechat == null || mGoods.wechat.isEmpty())) {
                View.GONE
            } else {
                View.VISIBLE
            }


        binding.contentGroup.visibility =
            if (mGoods.content == null || mGoods.content.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.wechatGroup.visibility =
            if (mGoods.wechat == null || mGoods.wechat.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.content.text = mGoods.content
        binding.wechat.text = mGoods.wechat
        binding.copyWechat.setOnClickListener(this::onCopyWechatClick)
        binding.submit.setOnClickListener(this::onSubmitClick)

        // At first start no spec is chosen, so the button is drawn in its disabled colours.
        updateSubmitButton()

    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 添加收货地址
     */
    private fun onAddConsigneeClick(view: View) {
        // The add form opens from addConsigneeLauncher's success callback, after initData.
        LoginUtils.startLogin(this@GoodsDetailActivity, addConsigneeLauncher)
    }

    /**
     * 选择收货地址
     */
    private fun onReceiptClick(view: View) {
        LoginUtils.startLogin(this@GoodsDetailActivity, receiptLauncher)
    }

    /**
     * 打开收货地址列表
     */
    private fun onReceiptSelectClick(view: View) {
        LoginUtils.startLogin(this@GoodsDetailActivity, receiptLauncher)
    }

    /**
     * 切换收货地址
     */
    private fun onReceiptSwitchClick(view: View) {
        LoginUtils.startLogin(this@GoodsDetailActivity, receiptLauncher)
    }

    /**
     *  复制微信号
     */
    private fun onCopyWechatClick(view: View) {
        // Copies whatever mGoods holds now, which is detail.main once the detail query has
        // succeeded.
        ClipboardUtils.copyToClipboard(this, mGoods.wechat)
        ToastUtils.showToast(R.string.copy_success)
    }

    /**
     * 登录后提交兑换
     */
    private fun onSubmitClick(view: View) {
        // Everything after sign-in happens in redeemLauncher's success callback.
        LoginUtils.startLogin(this@GoodsDetailActivity, redeemLauncher)
    }

    /**
     * 更新总价
     */
    private fun updateTotalPrice() {
        // Price falls back from the spec price to lowest_price to 0f. calculateAmount turns that
        // price, the goods and quantity into the Long that every later step uses.
        val price = if (::mGoods.isInitialized) mGoods.lowest_price else 0f
        totalPrice = DrawPriceUtils.calculateAmount(
            if (::mSubGoods.isInitialized) mSubGoods.price else price,
            mGoods,
            quantity
        )
        // The same value also labels the submit button, so both always agree after each call.
        binding.totalPrice.text = totalPrice.toString() // 显示总价

        val totalPriceStr =
            String.format(resources.getString(R.string.exchange_points_format), totalPrice.toString())

        binding.submit.text = totalPriceStr

    }

    /**
     * 显示收货地址
     */
    private fun showReceipt(data: Receipt?) {
        // An id above zero shows the address and stores it as mReceipt. Zero or less shows the add
        // prompt but keeps any earlier mReceipt. A null result changes only the visibility and
        // skips updateSubmitButton.
        data?.let {
            LogUtils.logDebugWithTag(tag, "data:${it.id} ")
            if (it.id > 0) {
                binding.addConsignee.visibility = View.GONE
                binding.receiptInfo.visibility = View.VISIBLE
                binding.receiptContact.text =
                    "${it.name},${it.phone},${it.province_city_district}"
                binding.receiptAddress.text = it.address

                mReceipt = it
            } else {
                binding.addConsignee.visibility = View.VISIBLE
                binding.receiptInfo.visibility = View.GONE
            }
            updateSubmitButton()
        } ?: kotlin.run {
            binding.addConsignee.visibility = View.VISIBLE
            binding.receiptInfo.visibility = View.GONE
        }
    }

    /**
     * Checks run in order: balance, then spec, then address. With a balance of 500 and a total of
     * 800, PaymentHelper.pay(this, 800) is called and nothing else happens, even when no spec or
     * address is set.
     */
    private fun redeemIntegralOrder() {


        val balance = IntegralStore.getBalance()

        // Recomputed so the balance check sees the current spec and quantity.
        updateTotalPrice()

        if (totalPrice > balance) {
            PaymentHelper.pay(this, totalPrice)
            return
        }

        if (!::mSubGoods.isInitialized) {
            ToastUtils.showToast(getString(R.string.select_spec_first))
            return
        }
        if (!::mReceipt.isInitialized) {
            ToastUtils.showToast(getString(R.string.add_receipt_first))
            return
        }

        val goodsName = mGoods.name
        val subGoodsName = mSubGoods.name
        // payType is fixed at 1, and price and totalPrice are both the field's value. These locals
        // freeze the order data, so edits made while the deduction is running do not change what
        // is committed.
        val payType = 1
        val price = totalPrice
        val totalPrice = totalPrice
        val quantity = quantity

        // Built from the current milliseconds plus the names, total and quantity, so it differs
        // between submissions made at different times.
        val tradeNo = Md5Utils.md5(
            System.currentTimeMillis().toString() + packageName + goodsName + subGoodsName + totalPrice + quantity
        )
        val timeStamp =
            TimeUtils.format(System.currentTimeMillis().toString(), TimeUtils.TimeRange.ALL_TIME)


        // publicity_map holds "|"-separated entries, and the spec's index picks one, falling back
        // to the first when out of range. For "a|b|c", index 1 gives "b" and index 5 gives "a".
        val publicityItem = mGoods.publicity_map.split("|").let {
            val publicityMapIndex = mSubGoods.publicity_map_index
            if (publicityMapIndex < 0 || publicityMapIndex > it.lastIndex)

                it[0] else

                it[publicityMapIndex]
        }

        val goodsId = mGoods.id
        val receiptName = mReceipt.name
        val receiptPhone = mReceipt.phone
        val receiptArea = mReceipt.province_city_district
        val receiptAddress = mReceipt.address

        showLoading()
        // 通知服务器扣除积分
        val reason =
            "${resources.getString(R.string.exchange_goods)}-$goodsName-$subGoodsName(x${quantity})-(-${totalPrice} ${
                resources.getString(R.string.points)
            })"
        val subGoodsId = mSubGoods.id
        showLoading()
        // The order is created only inside onSuccess. A failed deduction hides loading, shows the
        // message and creates nothing.
        integralViewModel.integralReduce(
            fraction = this.totalPrice,
            subject = reason,
            onSuccess = {
                commitOrder(
                    goodsName = goodsName,
                    subGoodsName = subGoodsName,
                    payType = payType,
                    price = price,
                    totalPrice = totalPrice,
                    quantity = quantity,
                    tradeNo = tradeNo,
                    timeStamp = timeStamp,
                    publicityItem = publicityItem,
                    goodsId = goodsId,
                    receiptName = receiptName,
                    receiptPhone = receiptPhone,
                    receiptArea = receiptArea,
                    receiptAddress = receiptAddress,
                    subGoodsId = subGoodsId
                )
            },
            onError = {
                dismissLoading()
                ToastUtils.showToast(it)
            }
        )
    }

    /**
     * Results that are not RESULT_OK are ignored, and so is a missing Receipt. A returned Receipt
     * replaces mReceipt even when its id is not positive, and showReceipt then decides what is
     * shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == this.requestCode) {
            val receipt = data?.getSerializableExtra("data") as Receipt?
            if (receipt != null) {
                mReceipt = receipt
                showReceipt(receipt)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        // Pans the window so the keyboard raised by the quantity field does not resize the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied each time the activity becomes visible again.
        StatusBarUtils.setLightStatusBar(this, false)
    }

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }
}
