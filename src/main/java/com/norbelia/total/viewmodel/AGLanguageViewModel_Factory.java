/*
 * Creates AGLanguageViewModel, which needs no dependencies; create() returns one lazily built
 * factory from InstanceHolder, and each get() call makes a new view model.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

public final class AGLanguageViewModel_Factory implements Provider {
  @Override
  public AGLanguageViewModel get() {
    return newInstance();
  }

  public static AGLanguageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AGLanguageViewModel newInstance() {
    return new AGLanguageViewModel();
  }

  private static final class InstanceHolder {
    private static final AGLanguageViewModel_Factory INSTANCE = new AGLanguageViewModel_Factory();
  }
}
