package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGCurrencyApi;

import he.a_2;

public final class AGCurrencyRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGCurrencyRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGCurrencyRepository_Factory create(a_2 provider) {
        return new AGCurrencyRepository_Factory(provider);
    }

    public static AGCurrencyRepository newInstance(AGCurrencyApi api) {
        return new AGCurrencyRepository(api);
    }

    @Override
    public AGCurrencyRepository get() {
        // No instance is reused here: each get() pulls the API from the provider and wraps it in a
        // new repository.
        return newInstance((AGCurrencyApi) this.myAPiProvider.get());
    }
}
