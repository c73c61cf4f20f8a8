/*
 * Supplies AGWeatherApi objects to the injection graph. It asks NetModule to build the service
 * from a Retrofit obtained through the stored provider.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGWeatherApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGWeatherApiFactory implements Provider<AGWeatherApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWeatherApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWeatherApi get() {
    return provideAGWeatherApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWeatherApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWeatherApiFactory(retrofitProvider);
  }

  public static AGWeatherApi provideAGWeatherApi(Retrofit retrofit) {
    // Wraps NetModule's result in a null check. A null provision raises NullPointerException here
    // rather than surfacing later at a call site.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWeatherApi(retrofit));
  }
}
