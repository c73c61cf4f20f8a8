package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.MarketApi;

import he.a_2;

public final class AGMarketRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGMarketRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGMarketRepository_Factory create(a_2 provider) {
        return new AGMarketRepository_Factory(provider);
    }

    /**
     * Lets callers with a MarketApi in hand build the repository directly, bypassing the provider.
     * The result is never cached.
     */
    public static AGMarketRepository newInstance(MarketApi marketApi) {
        return new AGMarketRepository(marketApi);
    }

    @Override
    public AGMarketRepository get() {
        return newInstance((MarketApi) this.myAPiProvider.get());
    }
}
