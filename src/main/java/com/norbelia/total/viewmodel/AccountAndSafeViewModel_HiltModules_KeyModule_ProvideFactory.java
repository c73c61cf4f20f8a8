/*
 * Offers the AccountAndSafeViewModel key string as a Provider. create() returns one shared
 * instance held in a nested holder class, and get() defers to the static provide().
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountAndSafeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AccountAndSafeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Any null from the module is turned into an immediate exception.
    return Preconditions.checkNotNullFromProvides(AccountAndSafeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountAndSafeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountAndSafeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
