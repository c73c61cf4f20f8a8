/*
 * Builds a fresh AGUserRepository on each get() from the AGUserApi supplied by the injected
 * provider. Nothing is cached.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGUserApi;

import javax.inject.Provider;

public final class AGUserRepository_Factory implements Provider {

    /**
     * Final and assigned once, so the factory always asks this provider for the API.
     */
    private final Provider myAPiProvider;

    public AGUserRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGUserRepository_Factory create(Provider provider) {
        return new AGUserRepository_Factory(provider);
    }

    public static AGUserRepository newInstance(AGUserApi api) {
        return new AGUserRepository(api);
    }

    @Override
    public AGUserRepository get() {
        return newInstance((AGUserApi) this.myAPiProvider.get());
    }
}
