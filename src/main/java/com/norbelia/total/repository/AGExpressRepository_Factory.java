/*
 * Yields a new AGExpressRepository on each get(), built around whatever AGExpressApi the stored
 * provider returns. No result is cached here.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGExpressApi;

import javax.inject.Provider;

public final class AGExpressRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGExpressRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGExpressRepository_Factory create(Provider provider) {
        return new AGExpressRepository_Factory(provider);
    }

    public static AGExpressRepository newInstance(AGExpressApi api) {
        return new AGExpressRepository(api);
    }

    @Override
    public AGExpressRepository get() {
        // The API is fetched before the repository is constructed, so a failure in the provider
        // leaves no repository built.
        return newInstance((AGExpressApi) this.myAPiProvider.get());
    }
}
