/*
 * Interface installed in Hilt's ActivityComponent with one method that injects an
 * AGMarketActivity.
 */
package com.norbelia.total.activity;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({
        ActivityComponent.class
})
public interface MarketActivityInjector {

    void injectMarketActivity(AGMarketActivity activity);

}
