package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import uc.b_2;

public final class AGIntegralViewModel_HiltModules {
  private AGIntegralViewModel_HiltModules() {
  }

  @InstallIn(uc.c.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AGIntegralViewModel vm);
  }

  @InstallIn(b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match the view model's fully qualified name; a class rename or move does not update
      // this literal.
      return "com.norbelia.total.viewmodel.AGIntegralViewModel";
    }
  }
}
