/*
 * Supplies AGWithdrawViewModel instances for injection. Two providers, for the integral and
 * withdraw repositories, are stored by create() and resolved only when get() runs. get() passes
 * both results to newInstance, which invokes the constructor directly.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGWithdrawRepository;

public final class AGWithdrawViewModel_Factory implements Provider {
  private final Provider mAGIntegralRepositoryProvider;

  private final Provider mAGWithdrawRepositoryProvider;

  public AGWithdrawViewModel_Factory(
      Provider mAGIntegralRepositoryProvider,
      Provider mAGWithdrawRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mAGWithdrawRepositoryProvider = mAGWithdrawRepositoryProvider;
  }

  @Override
  public AGWithdrawViewModel get() {
    // Both providers are queried on every call, integral first. A new view model is returned each
    // time, and a cast fails with ClassCastException if a provider yields another type.
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(),
        (AGWithdrawRepository) mAGWithdrawRepositoryProvider.get());
  }

  public static AGWithdrawViewModel_Factory create(
      Provider mAGIntegralRepositoryProvider,
      Provider mAGWithdrawRepositoryProvider) {
    return new AGWithdrawViewModel_Factory(mAGIntegralRepositoryProvider, mAGWithdrawRepositoryProvider);
  }

  public static AGWithdrawViewModel newInstance(AGIntegralRepository mAGIntegralRepository,
      AGWithdrawRepository mAGWithdrawRepository) {
    return new AGWithdrawViewModel(mAGIntegralRepository, mAGWithdrawRepository);
  }
}
