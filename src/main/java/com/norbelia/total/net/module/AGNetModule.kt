/*
 * Supplies Retrofit instances to the Hilt singleton graph. The "baseUrlApi" string feeds
 * createRetrofit, which pairs the shared OkHttp client with Gson conversion, and the "api"-named
 * binding reuses that builder. Code outside injection can get a service interface directly through
 * the reified helper.
 */
package com.norbelia.total.net.module

import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AGNetModule {

    const val TAG = "AppModule"

    /**
     * Built on first access and handed to every Retrofit created here, so they all use one client
     * instance.
     */
    val client: OkHttpClient by lazy { AGOkHttpUtils.okHttpClient }
    @Named("api")
    @Singleton
    @Provides
    fun provideDefaultRetrofit(@Named("baseUrlApi") baseUrl: String): Retrofit =
        createRetrofit(baseUrl)

    @Singleton
    @Provides
    fun createRetrofit(@Named("baseUrlApi") baseUrl: String): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Singleton
    @Named("baseUrlApi")
    @Provides
    fun provideBaseUrlApi(): String {
        return ServerUrlConfig.ANGUO_BASE_URL
    }

    /**
     * Each direct call builds a new Retrofit rather than reusing Hilt's singleton. The default URL
     * is the same one provideBaseUrlApi supplies.
     */
    inline fun <reified T> provideDefaultApiService(@Named("baseUrlApi") baseUrl: String = ServerUrlConfig.ANGUO_BASE_URL): T =
        AGNetModule
            .provideDefaultRetrofit(baseUrl)
            .create(T::class.java)
}
