package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGExpressRepository;

/**
 * Each get call queries the provider again and returns a new view model.
 */
public final class AGExpressViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AGExpressViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGExpressViewModel get() {
    // Throws ClassCastException if the provider yields anything other than an AGExpressRepository.
    return newInstance((AGExpressRepository) mRepositoryProvider.get());
  }

  public static AGExpressViewModel_Factory create(he.a_2 mRepositoryProvider) {
    return new AGExpressViewModel_Factory(mRepositoryProvider);
  }

  public static AGExpressViewModel newInstance(AGExpressRepository mRepository) {
    return new AGExpressViewModel(mRepository);
  }
}
