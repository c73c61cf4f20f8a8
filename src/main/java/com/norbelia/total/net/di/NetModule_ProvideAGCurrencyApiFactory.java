/*
 * Supplies AGCurrencyApi objects by passing a Retrofit from an upstream provider to NetModule. A
 * null from NetModule is turned into an exception.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGCurrencyApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGCurrencyApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGCurrencyApiFactory implements Provider<AGCurrencyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGCurrencyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGCurrencyApi get() {
    return provideAGCurrencyApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGCurrencyApiFactory create(Provider<Retrofit> retrofitProvider) {
    // This is equivalent to the constructor. It does not touch the provider, so wiring order is
    // not a concern until the first get.
    return new NetModule_ProvideAGCurrencyApiFactory(retrofitProvider);
  }

  public static AGCurrencyApi provideAGCurrencyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGCurrencyApi(retrofit));
  }
}
