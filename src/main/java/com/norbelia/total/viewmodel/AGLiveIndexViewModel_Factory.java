/*
 * Builds AGLiveIndexViewModel objects for Dagger: each factory keeps a Provider of
 * AGWeatherRepository, and every get call asks it for a repository and hands that to the view
 * model constructor through the static newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGWeatherRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AGLiveIndexViewModel_Factory implements Provider<AGLiveIndexViewModel> {
  private final Provider<AGWeatherRepository> mRepositoryProvider;

  public AGLiveIndexViewModel_Factory(Provider<AGWeatherRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGLiveIndexViewModel get() {
    // Each call makes a new view model; whether repositories are shared depends on the scoping of
    // the injected provider.
    return newInstance(mRepositoryProvider.get());
  }

  public static AGLiveIndexViewModel_Factory create(
      Provider<AGWeatherRepository> mRepositoryProvider) {
    return new AGLiveIndexViewModel_Factory(mRepositoryProvider);
  }

  public static AGLiveIndexViewModel newInstance(AGWeatherRepository mRepository) {
    return new AGLiveIndexViewModel(mRepository);
  }
}
