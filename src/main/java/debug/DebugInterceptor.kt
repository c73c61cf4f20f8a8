package debug

import com.norbelia.total.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Debug builds only: logs each request with its status and time. */
class DebugInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        LogUtils.logDebugWithTag("DebugInterceptor", "${chain.request().method} ${chain.request().url} -> ${response.code} (${System.currentTimeMillis() - start} ms)")
        return response
    }
}
