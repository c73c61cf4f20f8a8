/*
 * Declares the injection method that ActivityComponent exposes for WXPayEntryActivity instances.
 */
package com.norbelia.screen.usage.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
public interface WXPayEntryActivityInjector {
  void inject(WXPayEntryActivity activity);
}
