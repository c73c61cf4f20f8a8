package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGContactRepository;

/**
 * Every get call queries the provider again and builds a new view model.
 */
public final class AGContactViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AGContactViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGContactViewModel get() {
    // Throws ClassCastException if the provider yields anything other than an AGContactRepository.
    return newInstance((AGContactRepository) mRepositoryProvider.get());
  }

  public static AGContactViewModel_Factory create(he.a_2 mRepositoryProvider) {
    return new AGContactViewModel_Factory(mRepositoryProvider);
  }

  public static AGContactViewModel newInstance(AGContactRepository mRepository) {
    return new AGContactViewModel(mRepository);
  }
}
