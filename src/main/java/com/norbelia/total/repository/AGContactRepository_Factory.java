/*
 * Creates an AGContactRepository on each get(), passing it the AGContactApi that the stored
 * provider returns at that moment. The factory keeps no instance itself.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGContactApi;

import javax.inject.Provider;

public final class AGContactRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGContactRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGContactRepository_Factory create(Provider provider) {
        return new AGContactRepository_Factory(provider);
    }

    /**
     * Needs no factory instance or provider; the given API goes straight to the constructor.
     */
    public static AGContactRepository newInstance(AGContactApi api) {
        return new AGContactRepository(api);
    }

    @Override
    public AGContactRepository get() {
        return newInstance((AGContactApi) this.myAPiProvider.get());
    }
}
