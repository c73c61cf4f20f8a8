package com.norbelia.total.viewmodel;

import ed.b_2;

public final class AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory implements he.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created when InstanceHolder is first touched; class initialization
    // makes that thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) b_2.c(AGAppMarketViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGAppMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
