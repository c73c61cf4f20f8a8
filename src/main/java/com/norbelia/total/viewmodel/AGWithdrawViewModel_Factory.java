package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGWithdrawRepository;

public final class AGWithdrawViewModel_Factory implements he.a_2 {
  private final he.a_2 mAGIntegralRepositoryProvider;

  private final he.a_2 mAGWithdrawRepositoryProvider;

  /**
   * Both providers have the same type, so swapping these arguments compiles. The mistake surfaces
   * only at the casts in get().
   */
  public AGWithdrawViewModel_Factory(
      he.a_2 mAGIntegralRepositoryProvider,
      he.a_2 mAGWithdrawRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mAGWithdrawRepositoryProvider = mAGWithdrawRepositoryProvider;
  }

  /**
   * Each call builds a new view model from fresh fetches of both repositories, integral first. No
   * caching.
   */
  @Override
  public AGWithdrawViewModel get() {
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(),
        (AGWithdrawRepository) mAGWithdrawRepositoryProvider.get());
  }

  public static AGWithdrawViewModel_Factory create(
      he.a_2 mAGIntegralRepositoryProvider,
      he.a_2 mAGWithdrawRepositoryProvider) {
    return new AGWithdrawViewModel_Factory(mAGIntegralRepositoryProvider, mAGWithdrawRepositoryProvider);
  }

  public static AGWithdrawViewModel newInstance(AGIntegralRepository mAGIntegralRepository,
      AGWithdrawRepository mAGWithdrawRepository) {
    return new AGWithdrawViewModel(mAGIntegralRepository, mAGWithdrawRepository);
  }
}
