/*
 * Serves the AGAppMarketViewModel key string as a provider: get() and provide() both return
 * KeyModule.provide() after a null check, and create() hands out one shared instance.
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null result; the constant returned
    // here is never null.
    return Preconditions.checkNotNullFromProvides(AGAppMarketViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
