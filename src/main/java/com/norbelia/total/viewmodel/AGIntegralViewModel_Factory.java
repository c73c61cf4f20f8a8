package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;

/**
 * Every get call queries the provider again and builds a new view model.
 */
public final class AGIntegralViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AGIntegralViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGIntegralViewModel get() {
    // The cast fails with ClassCastException unless the provider yields an AGIntegralRepository.
    return newInstance((AGIntegralRepository) mRepositoryProvider.get());
  }

  public static AGIntegralViewModel_Factory create(he.a_2 mRepositoryProvider) {
    return new AGIntegralViewModel_Factory(mRepositoryProvider);
  }

  public static AGIntegralViewModel newInstance(AGIntegralRepository mRepository) {
    return new AGIntegralViewModel(mRepository);
  }
}
