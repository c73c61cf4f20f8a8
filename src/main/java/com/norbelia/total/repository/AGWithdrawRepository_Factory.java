/*
 * Creates an AGWithdrawRepository on each get() from the AGWithdrawApi that the injected provider
 * supplies. The factory holds nothing but that provider.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import javax.inject.Provider;

public final class AGWithdrawRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGWithdrawRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGWithdrawRepository_Factory create(Provider provider) {
        return new AGWithdrawRepository_Factory(provider);
    }

    public static AGWithdrawRepository newInstance(AGWithdrawApi api) {
        return new AGWithdrawRepository(api);
    }

    @Override
    public AGWithdrawRepository get() {
        // The provider is asked first and its result is cast to AGWithdrawApi, so a wrong type
        // throws ClassCastException before any repository exists.
        return newInstance((AGWithdrawApi) this.myAPiProvider.get());
    }
}
