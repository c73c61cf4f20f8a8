/*
 * Serves the AGIntegralViewModel key as a provider: get() delegates to provide(), which
 * null-checks KeyModule.provide(), and create() returns a single shared instance.
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGIntegralViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first accessed, so the JVM creates it once without locking.
     */
    private static final AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
