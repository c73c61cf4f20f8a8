package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGCurrencyRepository;

/**
 * A new view model comes back from every get call, with the provider queried each time.
 */
public final class AGCurrencyViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AGCurrencyViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGCurrencyViewModel get() {
    // The cast fails with ClassCastException unless the provider yields an AGCurrencyRepository.
    return newInstance((AGCurrencyRepository) mRepositoryProvider.get());
  }

  public static AGCurrencyViewModel_Factory create(he.a_2 mRepositoryProvider) {
    return new AGCurrencyViewModel_Factory(mRepositoryProvider);
  }

  public static AGCurrencyViewModel newInstance(AGCurrencyRepository mRepository) {
    return new AGCurrencyViewModel(mRepository);
  }
}
