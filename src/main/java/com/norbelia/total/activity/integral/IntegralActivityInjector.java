package com.norbelia.total.activity.integral;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent; Hilt_IntegralActivity casts its component to this to inject.
 */
@InstallIn(ActivityComponent.class)
public interface IntegralActivityInjector {

    void injectIntegralActivity(IntegralActivity integralActivity);
}
