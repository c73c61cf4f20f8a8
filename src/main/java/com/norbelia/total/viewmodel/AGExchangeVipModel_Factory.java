package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGRepository;
import com.norbelia.total.repository.AGUserRepository;
import com.norbelia.total.repository.AGVipRepository;

/**
 * Needs four providers, each queried once per get call to build a new view model.
 */
public final class AGExchangeVipModel_Factory implements he.a_2 {
  private final he.a_2 mAGIntegralRepositoryProvider;

  private final he.a_2 mVipRepositoryProvider;

  private final he.a_2 mRepositoryProvider;

  private final he.a_2 mUserRepositoryProvider;

  /**
   * All four parameters share one type, so swapping two still compiles; the mix-up only surfaces
   * as a ClassCastException in get.
   */
  public AGExchangeVipModel_Factory(he.a_2 mAGIntegralRepositoryProvider,
      he.a_2 mVipRepositoryProvider, he.a_2 mRepositoryProvider,
      he.a_2 mUserRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mVipRepositoryProvider = mVipRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public AGExchangeVipModel get() {
    // Arguments evaluate left to right, so providers are queried in order: integral, vip, general,
    // then user repository.
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(), (AGVipRepository) mVipRepositoryProvider.get(), (AGRepository) mRepositoryProvider.get(), (AGUserRepository) mUserRepositoryProvider.get());
  }

  public static AGExchangeVipModel_Factory create(he.a_2 mAGIntegralRepositoryProvider,
      he.a_2 mVipRepositoryProvider, he.a_2 mRepositoryProvider,
      he.a_2 mUserRepositoryProvider) {
    return new AGExchangeVipModel_Factory(mAGIntegralRepositoryProvider, mVipRepositoryProvider, mRepositoryProvider, mUserRepositoryProvider);
  }

  public static AGExchangeVipModel newInstance(AGIntegralRepository mAGIntegralRepository,
      AGVipRepository mVipRepository, AGRepository mRepository, AGUserRepository mUserRepository) {
    return new AGExchangeVipModel(mAGIntegralRepository, mVipRepository, mRepository, mUserRepository);
  }
}
