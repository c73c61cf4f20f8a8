/*
 * Builds AccountAndSafeViewModel for injection. get() fetches the dependency from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

import com.norbelia.total.interfacee.net.AccountAndSafeApi;

public final class AccountAndSafeViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AccountAndSafeViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AccountAndSafeViewModel get() {
    // Despite the field's name, the provider must yield an AccountAndSafeApi, because that is what
    // the constructor takes. Any other type throws ClassCastException.
    return newInstance((AccountAndSafeApi) mRepositoryProvider.get());
  }

  public static AccountAndSafeViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AccountAndSafeViewModel_Factory(mRepositoryProvider);
  }

  public static AccountAndSafeViewModel newInstance(AccountAndSafeApi mRepository) {
    return new AccountAndSafeViewModel(mRepository);
  }
}
