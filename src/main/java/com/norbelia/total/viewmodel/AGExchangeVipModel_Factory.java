/*
 * Builds an AGExchangeVipModel from four repositories: get() reads each stored provider, casts its
 * result, and passes all four to newInstance, which calls the constructor in that same order.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGRepository;
import com.norbelia.total.repository.AGUserRepository;
import com.norbelia.total.repository.AGVipRepository;

public final class AGExchangeVipModel_Factory implements Provider {
  /**
   * Providers are raw, so their types are checked only by the casts in get(); the constructor and
   * create() take them in the same order as these fields.
   */
  private final Provider mAGIntegralRepositoryProvider;

  private final Provider mVipRepositoryProvider;

  private final Provider mRepositoryProvider;

  private final Provider mUserRepositoryProvider;

  public AGExchangeVipModel_Factory(Provider mAGIntegralRepositoryProvider,
      Provider mVipRepositoryProvider, Provider mRepositoryProvider,
      Provider mUserRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mVipRepositoryProvider = mVipRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public AGExchangeVipModel get() {
    // Each call fetches all four dependencies anew, left to right, and returns a new view model; a
    // provider yielding the wrong type fails here with ClassCastException.
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(), (AGVipRepository) mVipRepositoryProvider.get(), (AGRepository) mRepositoryProvider.get(), (AGUserRepository) mUserRepositoryProvider.get());
  }

  public static AGExchangeVipModel_Factory create(Provider mAGIntegralRepositoryProvider,
      Provider mVipRepositoryProvider, Provider mRepositoryProvider,
      Provider mUserRepositoryProvider) {
    return new AGExchangeVipModel_Factory(mAGIntegralRepositoryProvider, mVipRepositoryProvider, mRepositoryProvider, mUserRepositoryProvider);
  }

  /**
   * Static, so a caller already holding the four repositories can build the model without any
   * providers.
   */
  public static AGExchangeVipModel newInstance(AGIntegralRepository mAGIntegralRepository,
      AGVipRepository mVipRepository, AGRepository mRepository, AGUserRepository mUserRepository) {
    return new AGExchangeVipModel(mAGIntegralRepository, mVipRepository, mRepository, mUserRepository);
  }
}
