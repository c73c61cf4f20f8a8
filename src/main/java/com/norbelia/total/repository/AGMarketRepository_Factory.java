/*
 * Builds a new AGMarketRepository on each get() from the MarketApi the injected provider yields,
 * asking that provider again on every call.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.MarketApi;

import javax.inject.Provider;

public final class AGMarketRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGMarketRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGMarketRepository_Factory create(Provider provider) {
        return new AGMarketRepository_Factory(provider);
    }

    public static AGMarketRepository newInstance(MarketApi marketApi) {
        return new AGMarketRepository(marketApi);
    }

    @Override
    public AGMarketRepository get() {
        // The provider's value must be a MarketApi; anything else fails at this cast with
        // ClassCastException.
        return newInstance((MarketApi) this.myAPiProvider.get());
    }
}
