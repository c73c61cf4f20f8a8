/*
 * Turns the AGWeatherApi from the injected provider into a fresh AGWeatherRepository on every
 * get(). Repeated calls never share a repository.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import javax.inject.Provider;

public final class AGWeatherRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGWeatherRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGWeatherRepository_Factory create(Provider provider) {
        return new AGWeatherRepository_Factory(provider);
    }

    /**
     * This static path skips the provider entirely; the api argument is used as given.
     */
    public static AGWeatherRepository newInstance(AGWeatherApi api) {
        return new AGWeatherRepository(api);
    }

    @Override
    public AGWeatherRepository get() {
        return newInstance((AGWeatherApi) this.myAPiProvider.get());
    }
}
