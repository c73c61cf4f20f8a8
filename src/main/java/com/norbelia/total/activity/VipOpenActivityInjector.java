package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import uc.a_2;

@InstallIn({
        a_2.class
})
public interface VipOpenActivityInjector {

    // Hilt_VipOpenActivity.inject() casts h() to this type; renaming breaks that call.
    void injectVipOpenActivity(VipOpenActivity activity);

}
