/*
 * Hands out Retrofit service proxies for seven endpoint interfaces through one shared instance.
 * Every getter asks AGNetModule for a default Retrofit built on the same base URL from
 * ServerUrlConfig, then calls create on the requested interface. All seven therefore talk to one
 * host and differ only in the endpoints each interface declares. No state is held here.
 */
package com.norbelia.total.net.api;

import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGHuaweiApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGLogApi;
import com.norbelia.total.interfacee.net.AGUserApi;
import com.norbelia.total.interfacee.net.AGVipApi;
import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.net.module.AGNetModule;
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig;

public final class BaseApi {
    public static final int $stable = 0;
    /**
     * Sole instance of the class; the private constructor stops any other from being made, so
     * callers always go through INSTANCE.
     */
    public static final BaseApi INSTANCE = new BaseApi();

    private BaseApi() {
    }

    /**
     * The base URL and the Retrofit are fetched again on every call, and create returns a new
     * proxy each time, so a caller that wants one proxy should keep the result.
     */
    public final AGApi getAGApi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGApi.class);
    }

    public final AGIntegralApi getAGIntegralApi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGIntegralApi.class);
    }

    public final AGVipApi getAGVipApi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGVipApi.class);
    }

    public final AGHuaweiApi getHuaweiAPI() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGHuaweiApi.class);
    }

    public final AGLogApi getLogApi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGLogApi.class);
    }

    public final AGUserApi getV2UserApi() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGUserApi.class);
    }

    public final AGWeatherApi getWeather() {
        return AGNetModule.INSTANCE.provideDefaultRetrofit(ServerUrlConfig.INSTANCE.getANGUO_BASE_URL()).create(AGWeatherApi.class);
    }
}
