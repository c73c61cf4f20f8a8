/*
 * Declares the two Hilt modules for AGVipTipsPopupWindowViewModel: KeyModule, installed in the
 * activity-retained component, returns the view model's fully qualified class name as a String,
 * and BindsModule, installed in the view model component, binds the concrete view model as a
 * ViewModel.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@SuppressWarnings("ClassNameDiffersFromFileName")
public final class AGVipTipsPopupWindowViewModel_HiltModules {
  private AGVipTipsPopupWindowViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public final static class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("ClassNameDiffersFromFileName")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Left abstract because it only declares the binding and has no body.
     */
    public abstract ViewModel binds(AGVipTipsPopupWindowViewModel vm);
  }
}
