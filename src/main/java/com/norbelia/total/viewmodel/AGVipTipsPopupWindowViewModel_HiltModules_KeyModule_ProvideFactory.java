/*
 * Exposes the constant key string from the popup view model's KeyModule through a Provider.
 * create() hands out one shared instance, built the first time it is asked for, and get() just
 * delegates to the static provide().
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(AGVipTipsPopupWindowViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
