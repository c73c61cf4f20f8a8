/*
 * Declares the injection method that ActivityComponent exposes for WXEntryActivity.
 */
package com.norbelia.screen.usage.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WXEntryActivityInjector {
  void inject(WXEntryActivity activity);
}
