package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import uc.b_2;

public final class QiNiuServiceViewModel_HiltModules {
  private QiNiuServiceViewModel_HiltModules() {
  }

  @InstallIn(b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This must stay equal to QiNiuServiceViewModel's fully qualified class name, or the key no
     * longer matches the class.
     */
    public static String provide() {
      return "com.norbelia.total.viewmodel.QiNiuServiceViewModel";
    }
  }

  @InstallIn(uc.c.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QiNiuServiceViewModel vm);
  }
}
