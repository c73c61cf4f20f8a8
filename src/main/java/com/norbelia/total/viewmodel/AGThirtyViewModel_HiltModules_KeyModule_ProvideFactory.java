/*
 * Adapts AGThirtyViewModel_HiltModules.KeyModule.provide to a Dagger Provider<String>. Both get
 * and the static provide check the result with Preconditions.checkNotNullFromProvides, which
 * rejects null.
 */
package com.norbelia.total.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGThirtyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AGThirtyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so each create call returns the single instance InstanceHolder makes on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGThirtyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGThirtyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGThirtyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
