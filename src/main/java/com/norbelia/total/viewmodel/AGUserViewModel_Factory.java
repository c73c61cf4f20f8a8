/*
 * Builds AGUserViewModel objects for Dagger: the factory stores a Provider of AGUserRepository,
 * and each get call pulls a repository from it and passes it to the constructor through
 * newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGUserRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGUserViewModel_Factory implements Provider<AGUserViewModel> {
  private final Provider<AGUserRepository> mRepositoryProvider;

  public AGUserViewModel_Factory(Provider<AGUserRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGUserViewModel get() {
    // Each call makes a new view model; whether the repository is shared is up to the injected
    // provider's scoping.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGUserViewModel_Factory create(Provider<AGUserRepository> mRepositoryProvider) {
    return new AGUserViewModel_Factory(mRepositoryProvider);
  }

  public static AGUserViewModel newInstance(AGUserRepository mRepository) {
    return new AGUserViewModel(mRepository);
  }
}
