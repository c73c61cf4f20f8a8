/*
 * Creates AGWithdrawHistoryViewModel for dependency injection from two stored providers, one for
 * the integral repository and one for the withdraw repository. create() only wraps the providers.
 * get() resolves both and hands them to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGWithdrawRepository;

public final class AGWithdrawHistoryViewModel_Factory implements Provider {
  private final Provider mAGIntegralRepositoryProvider;

  private final Provider mAGWithdrawRepositoryProvider;

  public AGWithdrawHistoryViewModel_Factory(
      Provider mAGIntegralRepositoryProvider,
      Provider mAGWithdrawRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mAGWithdrawRepositoryProvider = mAGWithdrawRepositoryProvider;
  }

  @Override
  public AGWithdrawHistoryViewModel get() {
    // The integral repository is fetched first, then the withdraw repository, in constructor
    // argument order. Each call yields a fresh view model, and a provider of the wrong type throws
    // ClassCastException.
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(),
        (AGWithdrawRepository) mAGWithdrawRepositoryProvider.get());
  }

  public static AGWithdrawHistoryViewModel_Factory create(
      Provider mAGIntegralRepositoryProvider,
      Provider mAGWithdrawRepositoryProvider) {
    return new AGWithdrawHistoryViewModel_Factory(mAGIntegralRepositoryProvider, mAGWithdrawRepositoryProvider);
  }

  public static AGWithdrawHistoryViewModel newInstance(
      AGIntegralRepository mAGIntegralRepository, AGWithdrawRepository mAGWithdrawRepository) {
    return new AGWithdrawHistoryViewModel(mAGIntegralRepository, mAGWithdrawRepository);
  }
}
