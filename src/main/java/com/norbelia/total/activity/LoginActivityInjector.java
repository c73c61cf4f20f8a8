package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import uc.a_2;

@InstallIn({
        a_2.class
})
public interface LoginActivityInjector {

    // Dagger members-injection method: fills the @Inject members of the given activity.
    void injectLoginActivity(AGLoginActivity activity);

}
