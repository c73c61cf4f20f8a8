/*
 * Builds AGNetGiftViewModel objects for Dagger: the factory keeps a Provider of
 * AGIntegralRepository, and each get call pulls a repository from it and hands it to the
 * constructor through the static newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGNetGiftViewModel_Factory implements Provider<AGNetGiftViewModel> {
  private final Provider<AGIntegralRepository> mRepositoryProvider;

  public AGNetGiftViewModel_Factory(Provider<AGIntegralRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGNetGiftViewModel get() {
    // Each call yields a fresh view model; whether the repository is shared rests on the injected
    // provider's scoping.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGNetGiftViewModel_Factory create(
      Provider<AGIntegralRepository> mRepositoryProvider) {
    return new AGNetGiftViewModel_Factory(mRepositoryProvider);
  }

  public static AGNetGiftViewModel newInstance(AGIntegralRepository mRepository) {
    return new AGNetGiftViewModel(mRepository);
  }
}
