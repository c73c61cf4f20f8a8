/*
 * Builds the Retrofit for the py domain through AGPyNetModule.INSTANCE, feeding it the base URL
 * read from the injected provider on every get(). This factory caches nothing.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AGPyNetModule_ProvideRetrofitForPyDomainFactory implements Provider {



    /**
     * Must yield a String, because get() casts its result and fails with ClassCastException
     * otherwise.
     */
    private final Provider baseUrlProvider;

    public AGPyNetModule_ProvideRetrofitForPyDomainFactory(Provider provider) {
        this.baseUrlProvider = provider;
    }

    public static AGPyNetModule_ProvideRetrofitForPyDomainFactory create(Provider provider) {
        return new AGPyNetModule_ProvideRetrofitForPyDomainFactory(provider);
    }

    public static Retrofit provideRetrofitForPyDomain(String baseUrl) {
        return Preconditions.checkNotNullFromProvides(AGPyNetModule.INSTANCE.provideRetrofitForPyDomain(baseUrl));
    }

    @Override
    public Retrofit get() {
        return provideRetrofitForPyDomain((String) this.baseUrlProvider.get());
    }
}
