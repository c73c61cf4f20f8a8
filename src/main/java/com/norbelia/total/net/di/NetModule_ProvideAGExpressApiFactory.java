/*
 * Supplies AGExpressApi objects by passing a Retrofit from an upstream provider to NetModule and
 * returning the service it builds, never null.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGExpressApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGExpressApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGExpressApiFactory implements Provider<AGExpressApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGExpressApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGExpressApi get() {
    // Each get resolves a Retrofit first and then builds the service, so a failure inside the
    // Retrofit provider surfaces here before NetModule is reached.
    return provideAGExpressApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGExpressApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGExpressApiFactory(retrofitProvider);
  }

  public static AGExpressApi provideAGExpressApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGExpressApi(retrofit));
  }
}
