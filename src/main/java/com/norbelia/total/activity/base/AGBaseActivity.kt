/*
 * Base activity that picks a theme and system-bar handling from getActionBarStyle, manages one
 * shared loading dialog and reports pause and resume to analytics. onCreate applies the theme
 * before the superclass call, then shows or hides the bars and registers with EventBus; onDestroy
 * closes the dialog and unregisters. On resume, non-full-screen pages pad their root view by the
 * bar and keyboard insets, while full-screen pages hide the bars again.
 */
package com.norbelia.total.activity.base

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat


import com.norbelia.total.R
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.ActionBarAndStatusBar.AGAppBar
import com.norbelia.total.bean.ActionBarAndStatusBar.ActionMainBar
import com.norbelia.total.bean.ActionBarAndStatusBar.AppWhiteNoActionBar
import com.norbelia.total.bean.ActionBarAndStatusBar.FullScreen
import com.norbelia.total.bean.ActionBarAndStatusBar.NoActionBar
import com.norbelia.total.bean.ActionBarAndStatusBar.None
import com.norbelia.total.bean.ActionBarAndStatusBar.WhiteActionBar
import com.norbelia.total.bean.EventbusParam
import com.norbelia.total.view.loading.LoadingDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.sdk.AnalyticsHelper

/**
 * @desc activity基础类
 */
open class AGBaseActivity : AppCompatActivity() {

    // 控制状态栏和actionbar样式的变量，默认为无actionbar
    private val barStyle = NoActionBar

    private val TAG = "AGBaseActivity"
    private var rootView: View? = null
    /**
     * The dialog currently in use. It is set when a new one is built and cleared only after a
     * showing dialog is dismissed.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 更新状态栏样式
     */
    private fun applyStatusBarStyle() {
        val style = getActionBarStyle()
        // Only FullScreen hides the bars; every other style shows the status bar in the same way.
        when (style) {
            FullScreen -> {
                hideStatusBar()
            }
            NoActionBar -> {
                showStatusBar()
            }
            WhiteActionBar -> {
                showStatusBar()
            }
            ActionMainBar -> {
                showStatusBar()
            }
            AppWhiteNoActionBar -> {
                showStatusBar()
            }
            AGAppBar -> {
                showStatusBar()
            }
            None -> {
                showStatusBar()
            }
        }
    }

    /**
     * 更新状态栏显示样式
     */
    private fun showStatusBar() {
        // Content is drawn behind the system bars, so any padding must come from the insets
        // listener set in onResume.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
    }

    /**
     * 更新状态栏样式主题
     *
     * @param style 状态栏和actionbar样式
     */
    private fun applyThemeForBar(style: ActionBarAndStatusBar) {
        // Called before super.onCreate because setTheme has to run before the window's views are
        // created. None keeps the theme declared for the activity.
        when (style) {
            FullScreen -> {
                setTheme(R.style.c)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false)
                } else {
                    setImmersiveFlags()
                }
            }
            NoActionBar -> setTheme(R.style.f)
            WhiteActionBar -> setTheme(R.style.j)
            ActionMainBar -> setTheme(R.style.a)
            AppWhiteNoActionBar -> setTheme(R.style.d)
            AGAppBar -> setTheme(R.style.b)
            None -> {}
        }
    }

    /**
     * 处理输入法场景下 IME 与内容的避让补偿
     *
     * @param v 根 View
     * @param windowInsets Insets 对象
     * @return 一个已应用输入法避让的 Insets 对象
     */
    private fun applyImeInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        // Example: with the keyboard open, an IME bottom of 900 and a navigation bar of 48 give a
        // bottom padding of 900. With the keyboard closed, 0 and 48 give 48.
        val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Left, top and right follow the system bars. The bottom combines the IME and navigation
        // bar insets through coerceAtLeast.
        v.setPadding(
            systemBarInsets.left,
            systemBarInsets.top,
            systemBarInsets.right,
            imeInsets.bottom.coerceAtLeast(systemBarInsets.bottom)
        )
        // Returning CONSUMED stops these insets from reaching child views, so they are not padded
        // a second time.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * 设置全屏沉浸模式
     */
    @Suppress("DEPRECATION")
    private fun setImmersiveFlags() {
        val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.systemUiVisibility = flags
    }

    /**
     * 隐藏系统栏
     */
    private fun hideStatusBar() {
        // Hides both status and navigation bars, but only on API 30 and above. On older versions,
        // the immersive flags set in applyThemeForBar do the hiding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
    }

    /**
     * 隐藏系统状态栏和导航栏
     */
    private fun hideSystemBars() {
        // Works through the compat controller on every API level. It is called from onResume
        // because the bars can come back while the page is away.
        val controller = WindowCompat.getInsetsController(window, window.decorView)

        // 隐藏系统状态栏和导航栏
        controller.hide(WindowInsetsCompat.Type.systemBars())

        // 设置沉浸式模式
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


    /**
     * 展示loading dialog
     */
    open fun showLoading() {
        // A null message builds the dialog with no text, or clears the text of a dialog already
        // showing.
        showLoadingText(null)
    }

    /**
     * 展示loading dialog 带资源id的字符串
     *
     * @param msgId 消息ID
     */
    open fun showLoadingRes(msgId: Int) {
        showLoadingText(getString(msgId))
    }

    /**
     * 展示loading dialog
     *
     * @param msg 消息内容
     */
    open fun showLoadingText(msg: String?) {

        // 有就不需要重新创建
        if (loadingDialog?.isShowing == true) {

            // 如果内容相同，则不更新
            val tv = loadingDialog?.findViewById<TextView>(R.id.r3)
            // A dialog already showing is reused and only its text view is updated. Nothing
            // happens when the text is unchanged, and two nulls count as equal.
            if (TextUtils.equals(tv?.text, msg)) {
                return
            }
            tv?.text = msg
            tv?.invalidate()
            tv?.requestLayout()
            return
        }
        // Reached only when no dialog is showing. An earlier dialog that is no longer showing is
        // simply replaced.
        loadingDialog = LoadingDialog.Build(this).loadingText(msg)
            .build()
        loadingDialog?.show()
    }

    /**
     * Order matters: edge-to-edge and the theme come before the superclass call, and the bar
     * visibility comes after it, once the window exists. The EventBus registration is undone in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 启用edge-to-edge支持
        enableEdgeToEdge()

        // 应用状态栏样式
        applyThemeForBar(getActionBarStyle())
        super.onCreate(savedInstanceState)

        applyStatusBarStyle()

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isDestroyed is already true here, so dismissLoading closes the dialog.
        dismissLoading()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLanguageChanged(msg: EventbusParam.LanguageChanged) {
        recreate()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only when a subclass supplies a root view. Setting it again on
        // each resume replaces the previous listener instead of adding another.
        if (getRootView() != null && getActionBarStyle() != FullScreen) {
            setInsetsListener(getRootView()!!)
        } else if (getActionBarStyle() == FullScreen) {
            // 重新应用沉浸式模式
            hideSystemBars()
        }
        AnalyticsHelper.onResume(this)
    }

    /**
     * 设置 rootview 的 inset监听
     *
     * @param rootView 根布局
     */
    protected fun setInsetsListener(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            applyImeInsets(v, windowInsets)
        }
    }

    /**
     * 隐藏loading dialog
     */
    open fun dismissLoading() {
        // While finishing, the dialog and its reference are left untouched until onDestroy.
        if (isFinishing && !isDestroyed) {
            return
        }
        // The reference is cleared only after a showing dialog is dismissed. A dialog that is
        // already hidden stays referenced until showLoadingText replaces it.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                loadingDialog = null
            }
        }
    }

    /**
     * 控制顶部状态栏和actionBar的显示隐藏,子类重载此方法来设置不同样式
     *
     */
    open fun getActionBarStyle(): ActionBarAndStatusBar {
        // This is read in onCreate before the superclass call, so overrides must not depend on
        // state set up later in creation.
        return barStyle
    }

    /**
     * 获取页面rootview
     *
     * @return 页面rootview
     */
    protected open fun getRootView(): View? {
        return rootView
    }
}
