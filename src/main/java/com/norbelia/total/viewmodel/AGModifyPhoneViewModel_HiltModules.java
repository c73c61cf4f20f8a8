/*
 * Holds the two Hilt modules that register AGModifyPhoneViewModel. KeyModule names it in the
 * activity-retained component. BindsModule binds it as a ViewModel in the view model component.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class AGModifyPhoneViewModel_HiltModules {
  private AGModifyPhoneViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key equals the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.norbelia.total.viewmodel.AGModifyPhoneViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so the binding has no body to run.
     */
    public abstract ViewModel binds(AGModifyPhoneViewModel vm);
  }
}
