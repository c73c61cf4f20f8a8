package com.norbelia.total.viewmodel;

import ed.b_2;

public final class AGExpressViewModel_HiltModules_KeyModule_ProvideFactory implements he.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AGExpressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance, created lazily on first use through the holder class's
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) b_2.c(AGExpressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGExpressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGExpressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
