/*
 * Builds AGLoginViewModel objects for Dagger: the factory stores a Provider of AGBottomRepository,
 * and each get call fetches a repository from it and passes it to the constructor through
 * newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGBottomRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGLoginViewModel_Factory implements Provider<AGLoginViewModel> {
  private final Provider<AGBottomRepository> mRepositoryProvider;

  public AGLoginViewModel_Factory(Provider<AGBottomRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGLoginViewModel get() {
    // A new view model comes back on every call; sharing of the repository is decided by the
    // injected provider's scope.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGLoginViewModel_Factory create(
      Provider<AGBottomRepository> mRepositoryProvider) {
    return new AGLoginViewModel_Factory(mRepositoryProvider);
  }

  public static AGLoginViewModel newInstance(AGBottomRepository mRepository) {
    return new AGLoginViewModel(mRepository);
  }
}
