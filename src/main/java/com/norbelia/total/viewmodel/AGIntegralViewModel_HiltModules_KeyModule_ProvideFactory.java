package com.norbelia.total.viewmodel;

import ed.b_2;

public final class AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory implements he.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance, created lazily on first use through the holder class's
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) b_2.c(AGIntegralViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
