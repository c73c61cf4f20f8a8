package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import he.a_2;

public final class AGWeatherRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGWeatherRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGWeatherRepository_Factory create(a_2 provider) {
        return new AGWeatherRepository_Factory(provider);
    }

    public static AGWeatherRepository newInstance(AGWeatherApi api) {
        return new AGWeatherRepository(api);
    }

    @Override
    public AGWeatherRepository get() {
        // Each get() fetches the API from the provider and wraps it in a new repository. A
        // non-AGWeatherApi value throws ClassCastException.
        return newInstance((AGWeatherApi) this.myAPiProvider.get());
    }
}
