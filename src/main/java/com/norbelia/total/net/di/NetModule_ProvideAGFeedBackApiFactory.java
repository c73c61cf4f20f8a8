/*
 * Supplies AGFeedBackApi objects to the injection graph. It draws a Retrofit from another provider
 * and lets NetModule build the service from it.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGFeedBackApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGFeedBackApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGFeedBackApiFactory implements Provider<AGFeedBackApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGFeedBackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGFeedBackApi get() {
    return provideAGFeedBackApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGFeedBackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGFeedBackApiFactory(retrofitProvider);
  }

  public static AGFeedBackApi provideAGFeedBackApi(Retrofit retrofit) {
    // The result is checked for null before it is returned. If NetModule yields null, a
    // NullPointerException is thrown here instead of a null reaching the injection site.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGFeedBackApi(retrofit));
  }
}
