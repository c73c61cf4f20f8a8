package net

/** Watches whether any network with internet access is up (ConnectivityMonitor). */
internal interface NetworkListener {
    fun hasNetwork(): Boolean

    fun shutdown()

    fun interface NetworkStateCallback {
        fun onNetworkStateChanged(hasNetwork: Boolean)
    }
}
