/*
 * Holds the Hilt wiring for AGWeatherViewModel. KeyModule sits in the activity-retained component
 * and returns the view model's fully qualified class name as a key. BindsModule sits in the view
 * model component and declares AGWeatherViewModel as a plain ViewModel.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class AGWeatherViewModel_HiltModules {
  private AGWeatherViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGWeatherViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AGWeatherViewModel vm);
  }
}
