package com.norbelia.screen.usage;

import androidx.work.Configuration;

import app.startup.AppStarter;

public final class MyApp extends Hilt_MyApp implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so injection has already happened here.
        AppStarter.INSTANCE.initSdks(this, null);
    }

    // WorkManager starts on first use (no manifest initializer is merged in here).
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

}
