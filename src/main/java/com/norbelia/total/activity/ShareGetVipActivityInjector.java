package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface ShareGetVipActivityInjector {

    // Hilt_AGShareGetVipActivity.inject() casts generatedComponent() to this type and calls this method.
    void injectShareGetVipActivity(AGShareGetVipActivity activity);

}
