/*
 * Supplies AGIntegralApi objects by sending a Retrofit from an upstream provider through
 * NetModule. A non-null service is required back.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGIntegralApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGIntegralApiFactory implements Provider<AGIntegralApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGIntegralApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGIntegralApi get() {
    return provideAGIntegralApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGIntegralApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGIntegralApiFactory(retrofitProvider);
  }

  public static AGIntegralApi provideAGIntegralApi(Retrofit retrofit) {
    // Callers may use this static helper without a factory instance. The same null check applies,
    // so a missing service fails at once rather than later at first use.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGIntegralApi(retrofit));
  }
}
