/*
 * Declares the two Hilt modules for AGNetGiftViewModel: KeyModule, installed in the
 * activity-retained component, gives the view model's fully qualified class name as a String, and
 * BindsModule, installed in the view model component, binds the concrete view model as a
 * ViewModel.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@SuppressWarnings("ClassNameDiffersFromFileName")
public final class AGNetGiftViewModel_HiltModules {
  private AGNetGiftViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGNetGiftViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodiless; it only declares the binding.
     */
    public abstract ViewModel binds(AGNetGiftViewModel vm);
  }
}
