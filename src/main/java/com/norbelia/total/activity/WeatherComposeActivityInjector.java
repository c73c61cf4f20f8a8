package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface WeatherComposeActivityInjector {

    // Hilt_AGWeatherComposeActivity.inject() casts generatedComponent() to this type and calls this method.
    void injectWeatherComposeActivity(AGWeatherComposeActivity activity);

}
