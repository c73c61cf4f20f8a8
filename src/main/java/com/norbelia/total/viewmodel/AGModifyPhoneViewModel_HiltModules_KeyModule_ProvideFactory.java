/*
 * Provides KeyModule's string through Dagger. provide checks it is not null, and create returns
 * one shared instance.
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AGModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AGModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGModifyPhoneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE on the holder's first use, which is the first create call.
   */
  private static final class InstanceHolder {
    private static final AGModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGModifyPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
