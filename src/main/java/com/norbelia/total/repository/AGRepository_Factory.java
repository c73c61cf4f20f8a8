package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGApi;

import he.a_2;

public final class AGRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGRepository_Factory create(a_2 provider) {
        return new AGRepository_Factory(provider);
    }

    /**
     * Direct construction path that bypasses the provider. Each call yields a distinct repository
     * wrapping the given API.
     */
    public static AGRepository newInstance(AGApi api) {
        return new AGRepository(api);
    }

    @Override
    public AGRepository get() {
        return newInstance((AGApi) this.myAPiProvider.get());
    }
}
