/*
 * Full-screen launch activity whose onCreate passes this activity and
 * AGWeatherComposeActivity.class to AppStarter.openMainActivity.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import app.startup.AppStarter;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;

public final class SplashWeatherActivity extends AGBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity's own setup is done before the hand-off.
        AppStarter.INSTANCE.openMainActivity(this, AGWeatherComposeActivity.class);
    }

    @Override
    public ActionBarAndStatusBar getActionBarStyle() {
        // Replaces the style inherited from AGBaseActivity with FullScreen.
        return ActionBarAndStatusBar.FullScreen;
    }

}
