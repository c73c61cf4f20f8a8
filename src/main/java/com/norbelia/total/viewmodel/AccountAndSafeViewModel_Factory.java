package com.norbelia.total.viewmodel;

import com.norbelia.total.interfacee.net.AccountAndSafeApi;

public final class AccountAndSafeViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AccountAndSafeViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Each call builds a new view model. Despite its name, the repository provider must yield an
   * AccountAndSafeApi, or the cast fails here.
   */
  @Override
  public AccountAndSafeViewModel get() {
    return newInstance((AccountAndSafeApi) mRepositoryProvider.get());
  }

  public static AccountAndSafeViewModel_Factory create(
      he.a_2 mRepositoryProvider) {
    return new AccountAndSafeViewModel_Factory(mRepositoryProvider);
  }

  public static AccountAndSafeViewModel newInstance(AccountAndSafeApi mRepository) {
    return new AccountAndSafeViewModel(mRepository);
  }
}
