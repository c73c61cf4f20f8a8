/*
 * Supplies AGModifyPhoneViewModel to Dagger. get builds a new instance from the two repository
 * providers on every call, so each call yields a separate view model.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.repository.AGBottomRepository;
import com.norbelia.total.repository.AGUserRepository;

public final class AGModifyPhoneViewModel_Factory implements Provider {
  /**
   * The providers are untyped, so get casts each result to its repository type.
   */
  private final Provider mBottomRepositoryProvider;

  private final Provider mUserRepositoryProvider;

  public AGModifyPhoneViewModel_Factory(Provider mBottomRepositoryProvider, Provider mUserRepositoryProvider) {
    this.mBottomRepositoryProvider = mBottomRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public AGModifyPhoneViewModel get() {
    // Each repository is fetched fresh from its provider on each call.
    return newInstance((AGBottomRepository) mBottomRepositoryProvider.get(), (AGUserRepository) mUserRepositoryProvider.get());
  }

  /**
   * create only wraps the two providers; nothing is built until get.
   */
  public static AGModifyPhoneViewModel_Factory create(Provider mBottomRepositoryProvider, Provider mUserRepositoryProvider) {
    return new AGModifyPhoneViewModel_Factory(mBottomRepositoryProvider, mUserRepositoryProvider);
  }

  /**
   * The only place in this class that calls the constructor.
   */
  public static AGModifyPhoneViewModel newInstance(AGBottomRepository mBottomRepository, AGUserRepository mUserRepository) {
    return new AGModifyPhoneViewModel(mBottomRepository, mUserRepository);
  }
}
