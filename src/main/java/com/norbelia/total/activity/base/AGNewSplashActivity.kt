package com.norbelia.total.activity.base

import android.content.Intent
import android.os.Bundle
import app.ads.AdsLauncher
import app.startup.AppStarter
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.tencent.mmkv.MMKV

/** The splash step: stores the main activity's name, asks for consent once, then opens the splash ad or the main activity. */
class AGNewSplashActivity : AGBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra("main_activity_name") ?: return finish()
        MMKV.defaultMMKV().encode("main_activity_name", name)
        if (AppStarter.isPrivacyAgreed()) {
            AdsLauncher.launchSplashOrMain(this, AppStarter.getMainActivityClass())
        } else {
            startActivity(Intent(this, PolicyAgreementActivity::class.java).putExtra("main_activity_name", name))
            finish()
        }
    }

    override fun getActionBarStyle() = ActionBarAndStatusBar.FullScreen
}
