package net.http

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** The update checker's HTTP: a GET for the update info and a file download with progress. */
class HttpClientImpl {
    private val client = OkHttpClient()

    fun get(url: String): String = client.newCall(Request.Builder().url(url).build()).execute().use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
        it.body!!.string()
    }

    fun download(url: String, file: File, onProgress: (Float, Long) -> Unit) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body!!
            val total = body.contentLength()
            var done = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) onProgress(done.toFloat() / total, total)
                    }
                }
            }
        }
    }
}
