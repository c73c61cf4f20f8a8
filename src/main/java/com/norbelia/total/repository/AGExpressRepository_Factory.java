package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGExpressApi;

import he.a_2;

public final class AGExpressRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGExpressRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGExpressRepository_Factory create(a_2 provider) {
        return new AGExpressRepository_Factory(provider);
    }

    public static AGExpressRepository newInstance(AGExpressApi api) {
        return new AGExpressRepository(api);
    }

    @Override
    public AGExpressRepository get() {
        // The cast assumes the provider returns an AGExpressApi; any other type fails at runtime
        // with ClassCastException, not at compile time.
        return newInstance((AGExpressApi) this.myAPiProvider.get());
    }
}
