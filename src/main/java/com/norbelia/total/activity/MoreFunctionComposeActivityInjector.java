package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface MoreFunctionComposeActivityInjector {

    // Hilt_AGMoreFunctionComposeActivity.inject() casts generatedComponent() to this type and calls this method.
    void injectMoreFunctionComposeActivity(AGMoreFunctionComposeActivity activity);

}
