/*
 * Declares the Hilt modules for AGVIpViewModel: KeyModule, installed in the activity-retained
 * component, returns the view model's fully qualified class name as a String, and BindsModule,
 * installed in the view model component, binds AGVIpViewModel as a ViewModel.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@SuppressWarnings("ClassNameDiffersFromFileName")
public final class AGVIpViewModel_HiltModules {
  private AGVIpViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGVIpViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares the binding.
     */
    public abstract ViewModel binds(AGVIpViewModel vm);
  }
}
