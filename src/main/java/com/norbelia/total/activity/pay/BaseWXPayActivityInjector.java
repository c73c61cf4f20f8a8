/*
 * Declares the Hilt entry point, installed in the activity component, that fills the injected
 * members of a BaseWXPayActivity.
 */
package com.norbelia.total.activity.pay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface BaseWXPayActivityInjector {

    void injectBaseWXPayActivity(BaseWXPayActivity activity);
}
