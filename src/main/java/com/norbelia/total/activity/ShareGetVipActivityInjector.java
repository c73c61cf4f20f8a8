package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import uc.a_2;

@InstallIn({
        a_2.class
})
public interface ShareGetVipActivityInjector {

    // Hilt_AGShareGetVipActivity.inject() casts h() to this type and calls this method.
    void injectShareGetVipActivity(AGShareGetVipActivity activity);

}
