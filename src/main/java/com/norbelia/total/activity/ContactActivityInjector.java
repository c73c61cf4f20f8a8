/*
 * Interface installed in Hilt's ActivityComponent with one method that injects an
 * AGContactActivity.
 */
package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface ContactActivityInjector {

    void injectContactActivity(AGContactActivity activity);

}
