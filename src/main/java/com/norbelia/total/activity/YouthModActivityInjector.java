package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface YouthModActivityInjector {

    // Hilt_YouthModActivity.inject() casts generatedComponent() to this type; renaming breaks that call.
    void injectYouthModActivity(YouthModActivity activity);

}
