package com.norbelia.total.net.module;

import ed.b_2;

import he.a_2;

import retrofit2.Retrofit;

public final class AGPyNetModule_ProvideRetrofitForPyDomainFactory implements a_2 {



    private final a_2 baseUrlProvider;

    public AGPyNetModule_ProvideRetrofitForPyDomainFactory(a_2 provider) {
        this.baseUrlProvider = provider;
    }

    public static AGPyNetModule_ProvideRetrofitForPyDomainFactory create(a_2 provider) {
        return new AGPyNetModule_ProvideRetrofitForPyDomainFactory(provider);
    }

    public static Retrofit provideRetrofitForPyDomain(String baseUrl) {
        return (Retrofit) b_2.c(AGPyNetModule.INSTANCE.provideRetrofitForPyDomain(baseUrl));
    }

    @Override
    public Retrofit get() {
        // Each get() fetches the base URL from the provider and passes it to the module; nothing
        // is cached inside this factory.
        return provideRetrofitForPyDomain((String) this.baseUrlProvider.get());
    }
}
