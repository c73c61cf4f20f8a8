/*
 * Adds every entry of RequestHeaders.headers to each outgoing request with addHeader, which
 * appends rather than replaces, then forwards the rebuilt request.
 */
package com.norbelia.total.net.di

import httpheaders.RequestHeaders
import okhttp3.Interceptor

class AGApiHeadInterceptor : Interceptor {

    private val TAG: String = "NetApiHeadInterceptor"

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val build = chain.request().newBuilder()
        RequestHeaders.headers.entries.forEach {
            build.addHeader(it.key, it.value)
        }
        return chain.proceed(build.build())
    }
}
