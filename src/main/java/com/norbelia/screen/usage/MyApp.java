package com.norbelia.screen.usage;

import androidx.compose.runtime.internal.StabilityInferred;

import app.startup.AppStarter;

@StabilityInferred(parameters = 1)
public final class MyApp extends Hilt_MyApp {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so injection has already happened here.
        AppStarter.INSTANCE.initSdks(this, null);
    }

}
