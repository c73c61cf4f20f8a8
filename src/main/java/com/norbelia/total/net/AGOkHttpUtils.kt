/*
 * Builds OkHttp clients whose interceptors run in a fixed order: API headers, body-level logging,
 * the token check, and a debug interceptor only when AppHolder.isDebug() is true, all with
 * 60-second read and connect timeouts. Nothing is cached, so every read of okHttpClient or call to
 * getOkHttpClient creates a new builder and a new client.
 */
package com.norbelia.total.net

import app.startup.AppHolder
import com.norbelia.total.net.di.AGApiHeadInterceptor
import com.norbelia.total.net.di.TokenInterceptor
import com.norbelia.total.utils.LogUtils
import debug.DebugInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object AGOkHttpUtils {

    /**
     * A getter rather than a stored value, so each access constructs and configures a fresh
     * builder.
     */
    private val okHttpBuild: OkHttpClient.Builder
        get() {
            // 构建网络拦截器对象
            val builder = OkHttpClient.Builder().apply {
                // 添加 API 请求头拦截器
                addInterceptor(AGApiHeadInterceptor())
            }
            val logInterceptor =
                HttpLoggingInterceptor { message ->
                    LogUtils.logVerbose(
                        "AppModule",
                        " 网络日志=== $message"
                    )
                }.apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            builder.addInterceptor(logInterceptor)

            builder.addInterceptor(TokenInterceptor())

            if (AppHolder.isDebug()) {
                builder.addInterceptor(DebugInterceptor())
            }

            builder.apply {
                readTimeout(60L, TimeUnit.SECONDS)
                connectTimeout(60L, TimeUnit.SECONDS)
            }

            return builder
        }

    /**
     * Sets the JVM getter name so it does not clash with the getOkHttpClient() function's
     * signature.
     */
    @get:JvmName("okHttpClient")
    val okHttpClient: OkHttpClient
        get() = getOkHttpClient()

    fun getOkHttpClient(): OkHttpClient {
        return okHttpBuild.build()
    }
}
