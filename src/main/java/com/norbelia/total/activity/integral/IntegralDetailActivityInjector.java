package com.norbelia.total.activity.integral;

import dagger.hilt.InstallIn;

/**
 * Installed in uc.a_2; Hilt_IntegralDetailActivity casts its component to this to inject.
 */
@InstallIn(uc.a_2.class)
public interface IntegralDetailActivityInjector {

    void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity);
}
