/*
 * Turns the AGCurrencyApi from the injected provider into a fresh AGCurrencyRepository on every
 * get(). The provider is queried again each time.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGCurrencyApi;

import javax.inject.Provider;

public final class AGCurrencyRepository_Factory implements Provider {

    /**
     * Set once by the constructor; create() and the public constructor store it in the same way.
     */
    private final Provider myAPiProvider;

    public AGCurrencyRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGCurrencyRepository_Factory create(Provider provider) {
        return new AGCurrencyRepository_Factory(provider);
    }

    public static AGCurrencyRepository newInstance(AGCurrencyApi api) {
        return new AGCurrencyRepository(api);
    }

    @Override
    public AGCurrencyRepository get() {
        return newInstance((AGCurrencyApi) this.myAPiProvider.get());
    }
}
