package com.norbelia.total.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent; Hilt_BaseWXLoginEntryActivity casts its component to this to inject.
 */
@InstallIn(ActivityComponent.class)
public interface BaseWXLoginEntryActivityInjector {

    void injectBaseWXLoginEntryActivity(BaseWXLoginEntryActivity baseWXLoginEntryActivity);
}
