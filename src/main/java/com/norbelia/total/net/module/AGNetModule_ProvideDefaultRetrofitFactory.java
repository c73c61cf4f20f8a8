/*
 * Hands out the default Retrofit from AGNetModule.INSTANCE.provideDefaultRetrofit, asking the
 * base-URL provider afresh on each get(). No result is kept between calls.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AGNetModule_ProvideDefaultRetrofitFactory implements Provider {


    private final Provider baseUrlProvider;

    public AGNetModule_ProvideDefaultRetrofitFactory(Provider provider) {
        this.baseUrlProvider = provider;
    }

    public static AGNetModule_ProvideDefaultRetrofitFactory create(Provider provider) {
        return new AGNetModule_ProvideDefaultRetrofitFactory(provider);
    }

    public static Retrofit provideDefaultRetrofit(String baseUrl) {
        return Preconditions.checkNotNullFromProvides(AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl));
    }

    @Override
    public Retrofit get() {
        // The raw provider's value is cast to String, so a provider of any other type fails here
        // with ClassCastException.
        return provideDefaultRetrofit((String) this.baseUrlProvider.get());
    }
}
