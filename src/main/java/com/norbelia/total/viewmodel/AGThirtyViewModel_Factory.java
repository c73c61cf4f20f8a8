/*
 * Builds AGThirtyViewModel objects for Dagger: the factory keeps a Provider of AGWechatRepository,
 * and each get call fetches a repository from it and hands it to the constructor through
 * newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGWechatRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGThirtyViewModel_Factory implements Provider<AGThirtyViewModel> {
  private final Provider<AGWechatRepository> mRepositoryProvider;

  public AGThirtyViewModel_Factory(Provider<AGWechatRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGThirtyViewModel get() {
    // Each call returns a new view model; repository sharing is decided by the injected provider's
    // scope.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGThirtyViewModel_Factory create(
      Provider<AGWechatRepository> mRepositoryProvider) {
    return new AGThirtyViewModel_Factory(mRepositoryProvider);
  }

  public static AGThirtyViewModel newInstance(AGWechatRepository mRepository) {
    return new AGThirtyViewModel(mRepository);
  }
}
