package com.norbelia.total.viewmodel;

import ed.b_2;

public final class AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory implements he.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created on first access to InstanceHolder; class initialization makes
    // it thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) b_2.c(AGExchangeVipModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory();
  }
}
