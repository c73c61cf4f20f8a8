/*
 * Two module classes for AGIntegralViewModel: BindsModule binds it to ViewModel in
 * ViewModelComponent; KeyModule returns its name as a key in ActivityRetainedComponent.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class AGIntegralViewModel_HiltModules {
  private AGIntegralViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodyless; the binding is carried entirely by the parameter and return types.
     */
    public abstract ViewModel binds(AGIntegralViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGIntegralViewModel";
    }
  }
}
