/*
 * Builds AGVipTipsPopupWindowViewModel objects for Dagger: the factory keeps a Provider of
 * AGIntegralRepository, and each get call pulls a repository from it and hands it to the
 * constructor through the static newInstance. AGNetGiftViewModel_Factory uses the same repository
 * type.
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
public final class AGVipTipsPopupWindowViewModel_Factory implements Provider<AGVipTipsPopupWindowViewModel> {
  private final Provider<AGIntegralRepository> mRepositoryProvider;

  public AGVipTipsPopupWindowViewModel_Factory(
      Provider<AGIntegralRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGVipTipsPopupWindowViewModel get() {
    // Each call creates a fresh view model; whether it shares a repository with other view models
    // depends on how the injected provider is scoped.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGVipTipsPopupWindowViewModel_Factory create(
      Provider<AGIntegralRepository> mRepositoryProvider) {
    return new AGVipTipsPopupWindowViewModel_Factory(mRepositoryProvider);
  }

  public static AGVipTipsPopupWindowViewModel newInstance(AGIntegralRepository mRepository) {
    return new AGVipTipsPopupWindowViewModel(mRepository);
  }
}
