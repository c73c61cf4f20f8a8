/*
 * Shows a web page under a toolbar. loadPage reads the title and url extras from the current
 * intent, sets up the toolbar and loads the url. When a new intent reaches an existing instance,
 * onNewIntent swaps it in and calls loadPage again on the same web view. Back walks the web
 * history before closing the activity.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewBinding
import com.norbelia.total.utils.ToolbarUtils

class WebViewActivity : AGBaseBindingActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.NoActionBar
    }

    override fun getRootView(): View {
        return binding.contentLayout
    }

    private fun loadPage() {
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")

        binding.includeToolbar.agToolbar
            .let {
                ToolbarUtils.setupToolbar(this, title, it)
            }

        // Without a url, the web view keeps whatever it showed and only the toolbar is updated.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPage()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            // Back is always consumed here, whether it went back a page or finished the activity.
            return true
        }
        // other keys are left unhandled
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent has to run first, because loadPage reads its extras from getIntent.
        setIntent(intent)
        loadPage()
    }
}
