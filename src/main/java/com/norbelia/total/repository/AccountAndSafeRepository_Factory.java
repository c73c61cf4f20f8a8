/*
 * Builds a new AccountAndSafeRepository on each get(), passing it the AccountAndSafeApi fetched
 * from the injected provider at that moment. No repository or API is cached here.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AccountAndSafeApi;

import javax.inject.Provider;

public final class AccountAndSafeRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AccountAndSafeRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AccountAndSafeRepository_Factory create(Provider provider) {
        return new AccountAndSafeRepository_Factory(provider);
    }

    /**
     * Can be called without a factory; accountAndSafeApi reaches the constructor unchanged,
     * including null.
     */
    public static AccountAndSafeRepository newInstance(AccountAndSafeApi accountAndSafeApi) {
        return new AccountAndSafeRepository(accountAndSafeApi);
    }

    @Override
    public AccountAndSafeRepository get() {
        return newInstance((AccountAndSafeApi) this.myAPiProvider.get());
    }
}
