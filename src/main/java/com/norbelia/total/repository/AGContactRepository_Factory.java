package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGContactApi;

import he.a_2;

public final class AGContactRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGContactRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGContactRepository_Factory create(a_2 provider) {
        return new AGContactRepository_Factory(provider);
    }

    /**
     * Skips the provider, so callers that already hold an AGContactApi can build the repository
     * directly. Each call returns a new instance.
     */
    public static AGContactRepository newInstance(AGContactApi api) {
        return new AGContactRepository(api);
    }

    @Override
    public AGContactRepository get() {
        return newInstance((AGContactApi) this.myAPiProvider.get());
    }
}
