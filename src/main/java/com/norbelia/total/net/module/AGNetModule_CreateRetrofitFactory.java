package com.norbelia.total.net.module;

import ed.b_2;

import he.a_2;

import retrofit2.Retrofit;

/**
 * Every get() call resolves the base URL again and calls the module again; this factory keeps no
 * Retrofit between calls.
 */
public final class AGNetModule_CreateRetrofitFactory implements a_2 {


    private final a_2 baseUrlProvider;

    public AGNetModule_CreateRetrofitFactory(a_2 provider) {
        this.baseUrlProvider = provider;
    }

    public static AGNetModule_CreateRetrofitFactory create(a_2 provider) {
        return new AGNetModule_CreateRetrofitFactory(provider);
    }

    public static Retrofit createRetrofit(String baseUrl) {
        return (Retrofit) b_2.c(AGNetModule.INSTANCE.createRetrofit(baseUrl));
    }

    @Override
    public Retrofit get() {
        return createRetrofit((String) this.baseUrlProvider.get());
    }
}
