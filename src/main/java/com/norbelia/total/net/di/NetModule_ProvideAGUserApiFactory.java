/*
 * Supplies AGUserApi objects by passing a Retrofit from an upstream provider into NetModule. A
 * null result is refused.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGUserApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGUserApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGUserApiFactory implements Provider<AGUserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGUserApi get() {
    return provideAGUserApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    // Only wraps the given provider. Nothing is resolved at creation, so a Retrofit that is not
    // ready yet causes no failure until get.
    return new NetModule_ProvideAGUserApiFactory(retrofitProvider);
  }

  public static AGUserApi provideAGUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGUserApi(retrofit));
  }
}
