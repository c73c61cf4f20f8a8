/*
 * Builds AGVIpViewModel objects for Dagger: the factory keeps a Provider of AGVipRepository, and
 * each get call takes a repository from it and hands it to the constructor through newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGVipRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGVIpViewModel_Factory implements Provider<AGVIpViewModel> {
  private final Provider<AGVipRepository> mRepositoryProvider;

  public AGVIpViewModel_Factory(Provider<AGVipRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGVIpViewModel get() {
    // A new view model comes back each call; repository sharing follows the injected provider's
    // scope.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGVIpViewModel_Factory create(Provider<AGVipRepository> mRepositoryProvider) {
    return new AGVIpViewModel_Factory(mRepositoryProvider);
  }

  public static AGVIpViewModel newInstance(AGVipRepository mRepository) {
    return new AGVIpViewModel(mRepository);
  }
}
