package com.norbelia.total.net.module;

import ed.b_2;

import he.a_2;

import retrofit2.Retrofit;

public final class AGNetModule_ProvideDefaultRetrofitFactory implements a_2 {


    private final a_2 baseUrlProvider;

    public AGNetModule_ProvideDefaultRetrofitFactory(a_2 provider) {
        this.baseUrlProvider = provider;
    }

    public static AGNetModule_ProvideDefaultRetrofitFactory create(a_2 provider) {
        return new AGNetModule_ProvideDefaultRetrofitFactory(provider);
    }

    public static Retrofit provideDefaultRetrofit(String baseUrl) {
        return (Retrofit) b_2.c(AGNetModule.INSTANCE.provideDefaultRetrofit(baseUrl));
    }

    @Override
    public Retrofit get() {
        // The provider's value is cast to String and throws ClassCastException otherwise. It is
        // read again on every get().
        return provideDefaultRetrofit((String) this.baseUrlProvider.get());
    }
}
