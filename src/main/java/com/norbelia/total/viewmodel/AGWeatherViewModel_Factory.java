/*
 * Builds AGWeatherViewModel for dependency injection by fetching its repository from a stored
 * Provider and passing it to the constructor through newInstance.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGWeatherRepository;

public final class AGWeatherViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGWeatherViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGWeatherViewModel get() {
    // Each call asks the provider again and returns a new view model; a provider of any other type
    // fails here with ClassCastException.
    return newInstance((AGWeatherRepository) mRepositoryProvider.get());
  }

  public static AGWeatherViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGWeatherViewModel_Factory(mRepositoryProvider);
  }

  public static AGWeatherViewModel newInstance(AGWeatherRepository mRepository) {
    return new AGWeatherViewModel(mRepository);
  }
}
