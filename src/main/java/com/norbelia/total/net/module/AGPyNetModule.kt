/*
 * Binds a second base URL under "baseUrlPy" and a "py"-named Retrofit built by
 * AGNetModule.createRetrofit, so it shares that client and Gson setup. The qualifiers keep the two
 * Retrofit bindings apart.
 */
package com.norbelia.total.net.module

import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AGPyNetModule {
    const val TAG = "AppModule"

    @Singleton
    @Named("baseUrlPy")
    @Provides
    fun provideBaseUrlPy(): String {
        return ServerUrlConfig.ANGUO_PY_BASE_URL
    }

    @Named("py")
    @Singleton
    @Provides
    fun provideRetrofitForPyDomain(@Named("baseUrlPy") baseUrl: String): Retrofit =
        AGNetModule.createRetrofit(baseUrl)

    /**
     * Builds a fresh Retrofit for the given URL on every call, outside Hilt's singletons, then
     * creates T from it.
     */
    inline fun <reified T> provideDefaultPyApiService(@Named("baseUrlPy") baseUrl: String = ServerUrlConfig.ANGUO_PY_BASE_URL): T =
        AGNetModule
            .provideDefaultRetrofit(baseUrl)
            .create(T::class.java)
}
