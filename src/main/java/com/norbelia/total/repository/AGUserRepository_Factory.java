package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGUserApi;

import he.a_2;

public final class AGUserRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGUserRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGUserRepository_Factory create(a_2 provider) {
        return new AGUserRepository_Factory(provider);
    }

    public static AGUserRepository newInstance(AGUserApi api) {
        return new AGUserRepository(api);
    }

    @Override
    public AGUserRepository get() {
        // The provider must return an AGUserApi, else the cast fails. A new repository is built on
        // every call.
        return newInstance((AGUserApi) this.myAPiProvider.get());
    }
}
