/*
 * Hilt entry point in the activity component; its one method injects a GoodsDetailActivity's
 * fields.
 */
package com.norbelia.total.activity.goods;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface GoodsDetailActivityInjector {

    void injectGoodsDetailActivity(GoodsDetailActivity activity);
}
