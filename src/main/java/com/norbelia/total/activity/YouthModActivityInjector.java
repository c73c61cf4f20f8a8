package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import uc.a_2;

@InstallIn({
        a_2.class
})
public interface YouthModActivityInjector {

    // Hilt_YouthModActivity.inject() casts h() to this type; renaming breaks that call.
    void injectYouthModActivity(YouthModActivity activity);

}
