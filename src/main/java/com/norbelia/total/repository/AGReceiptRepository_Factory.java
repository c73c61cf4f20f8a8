package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import he.a_2;

public final class AGReceiptRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGReceiptRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGReceiptRepository_Factory create(a_2 provider) {
        return new AGReceiptRepository_Factory(provider);
    }

    public static AGReceiptRepository newInstance(AGReceiptApi api) {
        return new AGReceiptRepository(api);
    }

    @Override
    public AGReceiptRepository get() {
        // A fresh AGReceiptRepository is created per get(); the API instance comes from the
        // provider each time it is called.
        return newInstance((AGReceiptApi) this.myAPiProvider.get());
    }
}
