/*
 * Injects dependencies into a WXPayEntryActivity once the activity has a context. The constructor
 * registers a listener that calls inject(), which takes the activity's component and passes the
 * activity to WXPayEntryActivityInjector.
 */
package com.norbelia.screen.usage.wxapi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.norbelia.total.activity.pay.BaseWXPayActivity;

public abstract class Hilt_WXPayEntryActivity extends BaseWXPayActivity {
  /**
   * Makes injection a one-time step, so later inject() calls return without touching the
   * component.
   */
  private boolean injected = false;

  Hilt_WXPayEntryActivity() {
    super();
    setupContextListener();
  }

  private void setupContextListener() {
    // Dependencies are injected once the activity has a context.
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting. The casts require this object to be a WXPayEntryActivity
    // whose component implements WXPayEntryActivityInjector; otherwise they throw
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((WXPayEntryActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WXPayEntryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
