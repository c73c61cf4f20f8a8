/*
 * Activity that prepares a login handler at construction, starts the splash flow with it in
 * onCreate and sends every back press to the startup code. A VIP result triggers the update check,
 * the network setup and the closing of all dialogs. Otherwise the user is first given one day of
 * VIP. The options menu is also rebuilt when server settings arrive.
 */
package com.norbelia.total.activity.base

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.norbelia.total.R
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.ConfigHelper
import com.norbelia.total.utils.LoginUtils
import com.kongzue.dialogx.interfaces.BaseDialog

import app.ads.AdComplianceChecker
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster
import login.LoginLauncherHolder
import app.sdk.AppUpdater
import app.startup.AppStarter
import com.norbelia.screen.usage.AppComponent
import com.norbelia.total.bean.AdminParams
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
/**
 * 应用程序的主要入口点，负责处理应用启动等基本功能。
 */
open class AGComposeMainActivity : AGBaseActivity() {
    private val vipHandler: LoginLauncherHolder
    override val defaultViewModelProviderFactory get() = AppComponent.viewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * 初始化一个处理 Vip 及其登录过程的处理程序。
     */
    init {
        // The handler is created in init, during construction, so it already exists when onCreate
        // passes it to showSplash. The last callback only shows a toast.
        vipHandler = LoginUtils.registerLoginLauncher(this, { info ->
            if (info.isVip()) {
                AppUpdater.update(this)
                JustOneNet.initAll()
                BaseDialog.cleanAll()
            } else {
                JustOneNet.giveUserOneDayVip(this) {
                    AppUpdater.update(this@AGComposeMainActivity)
                    BaseDialog.cleanAll()
                }
            }
        }, { Toaster.show(R.string.N2) })
    }

    /**
     * 创建时启动页面流程，并注册返回键回调。
     *
     * @param savedInstanceState 之前保存的状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppStarter.showSplash(this, vipHandler)
        // An enabled callback takes every back press, so the default back behaviour does not run.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppStarter.handleBackPressed(this@AGComposeMainActivity)
            }
        })


    }

    /** The server's settings arrived: the menu is built again with the items they allow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminParamsSaved(params: AdminParams) = invalidateOptionsMenu()

    /**
     * 返回前台时，满足条件则清除所有对话框。
     */
    override fun onResume() {
        super.onResume()
        // Both conditions are checked on every resume, not only the first.
        if (AdComplianceChecker.shouldSkipAds() && ConfigHelper.isEnabled()) {
            BaseDialog.cleanAll()
        }

    }


}
