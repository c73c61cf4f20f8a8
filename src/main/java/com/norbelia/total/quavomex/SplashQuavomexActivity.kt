package com.norbelia.total.quavomex

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.ads.AdsLauncher
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar

/** The startup ad page: shows the ad for three seconds, then opens the main activity named in the intent. */
class SplashQuavomexActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frame = FrameLayout(this)
        setContentView(frame)
        AdsLauncher.showSplashAd(this, frame)
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing) {
                startActivity(Intent(this, Class.forName(intent.getStringExtra("main_activity_name") ?: "")))
                finish()
            }
        }, 3000)
    }

    override fun getActionBarStyle() = ActionBarAndStatusBar.FullScreen
}
