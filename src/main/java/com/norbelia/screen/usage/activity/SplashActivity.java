/*
 * Launch activity: once the base class's onCreate has run, it passes itself and MainActivity.class
 * to AdsLauncher.openMainActivity.
 */
package com.norbelia.screen.usage.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;

import app.ads.AdsLauncher;

public final class SplashActivity extends AGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsLauncher.INSTANCE.openMainActivity(this, MainActivity.class);
    }
}
