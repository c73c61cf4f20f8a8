package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface PersonalInformationActivityInjector {

    // Hilt_AGPersonalInformationActivity.inject() casts generatedComponent() to this type and calls this method.
    void injectPersonalInformationActivity(AGPersonalInformationActivity activity);

}
