/*
 * Exposes the String from AGLoginViewModel_HiltModules.KeyModule.provide as a Dagger Provider.
 * Both get and the static provide route through Preconditions.checkNotNullFromProvides, which
 * rejects a null result.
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
public final class AGLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AGLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The class has no fields, so a single instance from InstanceHolder, made on first access,
    // serves each create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AGLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AGLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AGLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
