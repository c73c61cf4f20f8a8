package com.norbelia.total.activity

import server.Server
import testing.TestServer

/** Helpers of the VIP tests: a signed-in stand-in server user without VIP, and waiting on the server. */
internal object VipTesting {
    val server: Server get() = TestServer.server

    fun vipUser(points: Long = 0): Server.User = TestServer.signIn("13700137000", "会员用户", points)

    fun until(done: () -> Boolean) = TestServer.until(done)
}
