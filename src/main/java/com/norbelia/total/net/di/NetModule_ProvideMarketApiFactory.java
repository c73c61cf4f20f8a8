/*
 * Supplies MarketApi objects by passing a Retrofit from an upstream provider to NetModule. A null
 * result is refused.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.MarketApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link MarketApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideMarketApiFactory implements Provider<MarketApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideMarketApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarketApi get() {
    // Each request pulls a Retrofit anew, and any reuse comes from the provider's own binding. The
    // null check in provideMarketApi guards the value returned.
    return provideMarketApi(retrofitProvider.get());
  }

  public static NetModule_ProvideMarketApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideMarketApiFactory(retrofitProvider);
  }

  public static MarketApi provideMarketApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideMarketApi(retrofit));
  }
}
