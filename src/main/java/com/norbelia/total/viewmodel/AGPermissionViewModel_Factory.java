/*
 * Builds AGPermissionViewModel objects for Dagger; the view model takes no dependencies, so get
 * just calls newInstance, which uses the no-argument constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGPermissionViewModel_Factory implements Provider<AGPermissionViewModel> {
  @Override
  public AGPermissionViewModel get() {
    return newInstance();
  }

  public static AGPermissionViewModel_Factory create() {
    // The factory is stateless, so each create call returns the single instance built when
    // InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static AGPermissionViewModel newInstance() {
    return new AGPermissionViewModel();
  }

  private static final class InstanceHolder {
    private static final AGPermissionViewModel_Factory INSTANCE = new AGPermissionViewModel_Factory();
  }
}
