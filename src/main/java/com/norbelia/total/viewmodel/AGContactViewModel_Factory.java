/*
 * Builds an AGContactViewModel on demand: get() takes an AGContactRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGContactRepository;

public final class AGContactViewModel_Factory implements Provider {
  /**
   * Raw provider, so its result is type-checked only by the cast in get(), which throws
   * ClassCastException on a mismatch.
   */
  private final Provider mRepositoryProvider;

  public AGContactViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGContactViewModel get() {
    return newInstance((AGContactRepository) mRepositoryProvider.get());
  }

  public static AGContactViewModel_Factory create(Provider mRepositoryProvider) {
    return new AGContactViewModel_Factory(mRepositoryProvider);
  }

  public static AGContactViewModel newInstance(AGContactRepository mRepository) {
    return new AGContactViewModel(mRepository);
  }
}
