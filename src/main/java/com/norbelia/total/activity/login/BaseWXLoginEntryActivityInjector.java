package com.norbelia.total.activity.login;

import dagger.hilt.InstallIn;

/**
 * Installed in uc.a_2; Hilt_BaseWXLoginEntryActivity casts its component to this to inject.
 */
@InstallIn(uc.a_2.class)
public interface BaseWXLoginEntryActivityInjector {

    void injectBaseWXLoginEntryActivity(BaseWXLoginEntryActivity baseWXLoginEntryActivity);
}
