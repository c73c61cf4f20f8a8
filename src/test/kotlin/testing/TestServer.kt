package testing

import server.Server
import java.net.ServerSocket

/** The stand-in server for a test JVM, on a free port that -Dserver.url names before the app reads it. */
object TestServer {
    val server: Server by lazy {
        val port = System.getProperty("server.url")?.substringAfterLast(':')?.toIntOrNull() ?: ServerSocket(0).use { it.localPort }
        System.setProperty("server.url", "http://127.0.0.1:$port")
        Server().start(port)
    }
}
