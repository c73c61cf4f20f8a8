/*
 * Serves the AGContactViewModel key as a provider: get() delegates to provide(), which null-checks
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AGContactViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AGContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, so the JVM builds it once without locking.
     */
    private static final AGContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
