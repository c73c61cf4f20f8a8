/*
 * Creates one AGReceiptRepository on each get() around the AGReceiptApi obtained from the stored
 * provider. The factory keeps no repository between calls.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import javax.inject.Provider;

public final class AGReceiptRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGReceiptRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGReceiptRepository_Factory create(Provider provider) {
        return new AGReceiptRepository_Factory(provider);
    }

    /**
     * Needs no provider; the given api goes straight to the constructor, null included.
     */
    public static AGReceiptRepository newInstance(AGReceiptApi api) {
        return new AGReceiptRepository(api);
    }

    @Override
    public AGReceiptRepository get() {
        return newInstance((AGReceiptApi) this.myAPiProvider.get());
    }
}
