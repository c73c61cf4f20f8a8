/*
 * Builds an AGExpressViewModel on demand: get() takes an AGExpressRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGExpressRepository;

public final class AGExpressViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGExpressViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGExpressViewModel get() {
    // Queries the provider on every call and returns a new view model; a wrong result type fails
    // the cast.
    return newInstance((AGExpressRepository) mRepositoryProvider.get());
  }

  public static AGExpressViewModel_Factory create(Provider mRepositoryProvider) {
    return new AGExpressViewModel_Factory(mRepositoryProvider);
  }

  public static AGExpressViewModel newInstance(AGExpressRepository mRepository) {
    return new AGExpressViewModel(mRepository);
  }
}
