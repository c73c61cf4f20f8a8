package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGFeedBackApi;

import he.a_2;

public final class AGFeedBackRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGFeedBackRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGFeedBackRepository_Factory create(a_2 provider) {
        return new AGFeedBackRepository_Factory(provider);
    }

    /**
     * Creates the repository without going through the provider. A fresh AGFeedBackRepository is
     * made on every call, none is cached.
     */
    public static AGFeedBackRepository newInstance(AGFeedBackApi api) {
        return new AGFeedBackRepository(api);
    }

    @Override
    public AGFeedBackRepository get() {
        return newInstance((AGFeedBackApi) this.myAPiProvider.get());
    }
}
