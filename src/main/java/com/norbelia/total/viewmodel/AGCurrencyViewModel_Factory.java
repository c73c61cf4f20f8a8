/*
 * Builds an AGCurrencyViewModel on demand: get() takes an AGCurrencyRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGCurrencyRepository;

public final class AGCurrencyViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGCurrencyViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGCurrencyViewModel get() {
    // Fetches the repository afresh on every call and returns a new view model each time.
    return newInstance((AGCurrencyRepository) mRepositoryProvider.get());
  }

  public static AGCurrencyViewModel_Factory create(Provider mRepositoryProvider) {
    return new AGCurrencyViewModel_Factory(mRepositoryProvider);
  }

  public static AGCurrencyViewModel newInstance(AGCurrencyRepository mRepository) {
    return new AGCurrencyViewModel(mRepository);
  }
}
