package com.norbelia.total.activity.integral;

import dagger.hilt.InstallIn;

/**
 * Installed in uc.a_2; Hilt_WithdrawHistoryActivity casts its component to this to inject.
 */
@InstallIn(uc.a_2.class)
public interface WithdrawHistoryActivityInjector {

    void injectWithdrawHistoryActivity(WithdrawHistoryActivity withdrawHistoryActivity);
}
