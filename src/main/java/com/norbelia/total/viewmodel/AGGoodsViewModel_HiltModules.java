package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import uc.b_2;

public final class AGGoodsViewModel_HiltModules {
  private AGGoodsViewModel_HiltModules() {
  }

  @InstallIn(uc.c.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AGGoodsViewModel vm);
  }

  @InstallIn(b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the view model's fully qualified class name; renaming or moving the class
      // leaves this literal stale.
      return "com.norbelia.total.viewmodel.AGGoodsViewModel";
    }
  }
}
