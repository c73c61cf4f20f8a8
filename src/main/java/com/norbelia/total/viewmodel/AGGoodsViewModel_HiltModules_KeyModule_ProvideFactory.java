package com.norbelia.total.viewmodel;

import ed.b_2;

public final class AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory implements he.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created when InstanceHolder is first touched; class initialization
    // makes that thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) b_2.c(AGGoodsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
