package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import uc.a_2;

@InstallIn({
        a_2.class
})
public interface MoreFunctionComposeActivityInjector {

    // Hilt_AGMoreFunctionComposeActivity.inject() casts h() to this type and calls this method.
    void injectMoreFunctionComposeActivity(AGMoreFunctionComposeActivity activity);

}
