/*
 * Shows a contact screen. onCreate inflates the binding, sets up the toolbar and calls
 * setupContent. setupContent shows a loading state and asks AGContactViewModel for the QQ and
 * email values. The copy and send-email buttons read those values back from the text views when
 * clicked. The feedback menu item opens feedback and closes this screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.norbelia.total.R
import com.norbelia.total.databinding.ActivityAgcontactBinding
import com.norbelia.total.utils.AdminConfigHolder
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AppNavigator
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.EmailUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.WebUtils
import com.norbelia.total.viewmodel.AGContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils

@AndroidEntryPoint
class AGContactActivity : Hilt_AGContactActivity() {

    private val tag = "AGContactActivity"

    val viewModel: AGContactViewModel by viewModels()
    lateinit var binding: ActivityAgcontactBinding
    /**
     * Only valid after onCreate has assigned the lateinit binding; calling it earlier throws.
     */
    override fun getRootView(): View? {
        return binding.contentLayout
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgcontactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarUtils.setupToolbarWithResource(
            this, R.string.contact_us,
            binding.agToolbar
        )
        setupContent()
    }

    private fun setupContent() {
        // Both the success and the error callbacks below dismiss this, so it stays shown until one
        // of them runs.
        showLoading()
        val adminParams =
            AdminConfigHolder.getAdminParams()

        val weChatId = adminParams?.pay_wechat_app_id
        LogUtils.logDebugWithTag(tag, "weChatId $weChatId")

        // 联系客服
        binding.customerService.setOnClickListener {
            WebUtils.openUrl(
                this,
                "https://work.weixin.qq.com/kfid/YOUR_KFID"
            )
        }

        viewModel.getQQAndWechat(packageName, { data ->
            dismissLoading()
            // The copy and email buttons read these views, so until this callback runs they act on
            // the layout's initial text.
            binding.tvQq.text = data.qq
            binding.tvEmail.text = data.email
        }, { error ->
            dismissLoading()
            ToastUtils.showToast(error)
        })

        // contact_tip is used as a format pattern with the app name as its one argument.
        binding.tvTip.text = String.format(
            resources.getString(
                R.string.contact_tip
            ), AppInfoUtils.getAppName(this)
        )

        // 复制问题文本
        binding.copyQuestion.setOnClickListener {
            ClipboardUtils.copyToClipboard(this, AppInfoUtils.getAppName(this) + " 问题：")
            ToastUtils.showToastRes(R.string.copy_success)

        }
        // 复制QQ号码
        binding.copyQq.setOnClickListener {
            ClipboardUtils.copyToClipboard(this, binding.tvQq.text.toString())
            ToastUtils.showToastRes(R.string.copy_success)
        }
        // 复制邮箱地址
        binding.copyEmail.setOnClickListener {
            ClipboardUtils.copyToClipboard(this, binding.tvEmail.text.toString())
            ToastUtils.showToastRes(R.string.copy_success)
        }
        // 给客服发送邮件
        binding.sendEmail.setOnClickListener {
            // The recipient is the email currently shown; the subject is the app name and the
            // feedback string joined by a plus sign.
            EmailUtils.sendEmail(
                this,
                binding.tvEmail.text.toString(),
                AppInfoUtils.getAppName(this) + "+" + resources.getString(R.string.feedback)
            )

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_contact, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_feedback) {
            AppNavigator.sendFeedback(this)
            // The screen closes right after starting feedback; other items fall through to the
            // default handling.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
