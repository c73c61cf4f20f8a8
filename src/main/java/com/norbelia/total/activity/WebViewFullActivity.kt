/*
 * Shows a web page full screen with a close button. loadStartUrl loads the url extra, or a fixed
 * start page when the extra is missing. It runs in onCreate and again when a new intent arrives.
 * Back steps through the web history and finishes the activity once none is left, while the close
 * button finishes it at once.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.norbelia.total.activity.base.AGBaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewFullBinding

class WebViewFullActivity : AGBaseBindingActivity<ActivityWebviewFullBinding>(ActivityWebviewFullBinding::inflate) {

    override fun getActionBarStyle(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }

    private fun setupCloseButton() {
        binding.btnClose.setOnClickListener {
            onCloseClicked(this@WebViewFullActivity, it)
        }
    }

    private fun onCloseClicked(activity: WebViewFullActivity, v: View) {
        activity.finish()
    }

    private fun loadStartUrl() {
        // A missing url falls back to a built-in start page, so every call loads some page.
        val url = intent.getStringExtra("url") ?: "https://www.vendor.example"

        binding.webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadStartUrl()
        setupCloseButton()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            // Returning true stops the system from also handling Back.
            return true
        }
        // other keys are left unhandled
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced first, since loadStartUrl reads the extra through getIntent.
        setIntent(intent)
        loadStartUrl()
    }
}
