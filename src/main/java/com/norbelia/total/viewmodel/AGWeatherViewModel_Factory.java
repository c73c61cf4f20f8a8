package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGWeatherRepository;

public final class AGWeatherViewModel_Factory implements he.a_2 {
  private final he.a_2 mRepositoryProvider;

  public AGWeatherViewModel_Factory(he.a_2 mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Each call fetches the repository again and builds a new view model, with no caching. A
   * provider of the wrong type fails the cast here.
   */
  @Override
  public AGWeatherViewModel get() {
    return newInstance((AGWeatherRepository) mRepositoryProvider.get());
  }

  public static AGWeatherViewModel_Factory create(
      he.a_2 mRepositoryProvider) {
    return new AGWeatherViewModel_Factory(mRepositoryProvider);
  }

  public static AGWeatherViewModel newInstance(AGWeatherRepository mRepository) {
    return new AGWeatherViewModel(mRepository);
  }
}
