/*
 * Returns a new AGRepository from each get(), built on the AGApi that the injected provider
 * returns at that moment.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGApi;

import javax.inject.Provider;

public final class AGRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGRepository_Factory create(Provider provider) {
        return new AGRepository_Factory(provider);
    }

    public static AGRepository newInstance(AGApi api) {
        return new AGRepository(api);
    }

    @Override
    public AGRepository get() {
        // The provider is read before construction, so an exception from it propagates and no
        // repository is made.
        return newInstance((AGApi) this.myAPiProvider.get());
    }
}
