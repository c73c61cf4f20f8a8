/*
 * Builds an AGAppMarketViewModel on demand: get() takes an AGMarketRepository from the stored
 * provider and passes it to newInstance, which calls the view model's constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGMarketRepository;

public final class AGAppMarketViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGAppMarketViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGAppMarketViewModel get() {
    // Each call queries the provider again and returns a new view model; a result that is not an
    // AGMarketRepository fails the cast with ClassCastException.
    return newInstance((AGMarketRepository) mRepositoryProvider.get());
  }

  public static AGAppMarketViewModel_Factory create(Provider mRepositoryProvider) {
    return new AGAppMarketViewModel_Factory(mRepositoryProvider);
  }

  public static AGAppMarketViewModel newInstance(AGMarketRepository mRepository) {
    return new AGAppMarketViewModel(mRepository);
  }
}
