package com.norbelia.total.activity.integral;

import dagger.hilt.InstallIn;

/**
 * Installed in uc.a_2; Hilt_ExchangeVipActivity casts its component to this to inject.
 */
@InstallIn(uc.a_2.class)
public interface ExchangeVipActivityInjector {

    void injectExchangeVipActivity(ExchangeVipActivity thisActivity);
}
