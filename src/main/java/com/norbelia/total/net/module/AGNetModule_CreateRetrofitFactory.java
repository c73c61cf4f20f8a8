/*
 * Hands out a Retrofit from AGNetModule.INSTANCE.createRetrofit, reading the base URL from the
 * injected provider on every get(). Nothing is cached here.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AGNetModule_CreateRetrofitFactory implements Provider {


    private final Provider baseUrlProvider;

    public AGNetModule_CreateRetrofitFactory(Provider provider) {
        this.baseUrlProvider = provider;
    }

    public static AGNetModule_CreateRetrofitFactory create(Provider provider) {
        return new AGNetModule_CreateRetrofitFactory(provider);
    }

    public static Retrofit createRetrofit(String baseUrl) {
        // If the module returns null, this call throws here instead of passing null on to callers.
        return Preconditions.checkNotNullFromProvides(AGNetModule.INSTANCE.createRetrofit(baseUrl));
    }

    @Override
    public Retrofit get() {
        return createRetrofit((String) this.baseUrlProvider.get());
    }
}
