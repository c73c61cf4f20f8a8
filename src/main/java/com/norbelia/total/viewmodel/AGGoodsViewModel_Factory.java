/*
 * Builds an AGGoodsViewModel on demand: get() takes an AGGoodsRepository from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGGoodsRepository;

public final class AGGoodsViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGGoodsViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGGoodsViewModel get() {
    // Fetches the repository afresh on each call and returns a new view model; a wrong type fails
    // the cast.
    return newInstance((AGGoodsRepository) mRepositoryProvider.get());
  }

  public static AGGoodsViewModel_Factory create(Provider mRepositoryProvider) {
    return new AGGoodsViewModel_Factory(mRepositoryProvider);
  }

  public static AGGoodsViewModel newInstance(AGGoodsRepository mRepository) {
    return new AGGoodsViewModel(mRepository);
  }
}
