/*
 * Produces an AGFeedBackRepository on each get() from the AGFeedBackApi supplied by the injected
 * provider. Repeated calls give distinct repository objects.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGFeedBackApi;

import javax.inject.Provider;

public final class AGFeedBackRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGFeedBackRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGFeedBackRepository_Factory create(Provider provider) {
        return new AGFeedBackRepository_Factory(provider);
    }

    /**
     * A null api is passed on as is; nothing here checks it.
     */
    public static AGFeedBackRepository newInstance(AGFeedBackApi api) {
        return new AGFeedBackRepository(api);
    }

    @Override
    public AGFeedBackRepository get() {
        return newInstance((AGFeedBackApi) this.myAPiProvider.get());
    }
}
