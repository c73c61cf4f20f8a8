/*
 * Two module classes for AGCurrencyViewModel: BindsModule exposes it as a ViewModel in
 * ViewModelComponent; KeyModule returns its name as a key in ActivityRetainedComponent.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class AGCurrencyViewModel_HiltModules {
  private AGCurrencyViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AGCurrencyViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Equal to the view model's fully qualified name; a rename or package move of that class
      // must be copied here.
      return "com.norbelia.total.viewmodel.AGCurrencyViewModel";
    }
  }
}
