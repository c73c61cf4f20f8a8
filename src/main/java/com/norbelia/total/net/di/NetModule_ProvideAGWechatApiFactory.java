/*
 * Supplies AGWechatApi objects by passing a Retrofit from an upstream provider to NetModule. Any
 * null result is rejected.
 */
package com.norbelia.total.net.di;

import com.norbelia.total.interfacee.net.AGWechatApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A provider for creating {@link AGWechatApi} instances.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideAGWechatApiFactory implements Provider<AGWechatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideAGWechatApiFactory(Provider<Retrofit> retrofitProvider) {
    // This is the only state the factory keeps. It is set once and never replaced, so one factory
    // is always tied to one Retrofit source.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AGWechatApi get() {
    return provideAGWechatApi(retrofitProvider.get());
  }

  public static NetModule_ProvideAGWechatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideAGWechatApiFactory(retrofitProvider);
  }

  public static AGWechatApi provideAGWechatApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWechatApi(retrofit));
  }
}
