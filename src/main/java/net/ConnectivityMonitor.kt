/*
 * Reports whether any network currently offers internet. A callback registered in the constructor
 * fires on each network gain or loss, then scans every network to compute the overall state for
 * the listener. hasNetwork answers on demand, and shutdown stops the notifications.
 */
package net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkListener.NetworkStateCallback,
) : NetworkListener {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            checkAndNotify(network, isAvailableForCallback = true)
        }

        override fun onLost(network: Network) {
            checkAndNotify(network, isAvailableForCallback = false)
        }
    }

    init {
        // Listen for networks that offer internet access
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    /**
     * For example, if Wi-Fi is lost while cellular still has internet, Wi-Fi counts as false but
     * cellular is queried as true, so the listener receives true.
     */
    private fun checkAndNotify(network: Network, isAvailableForCallback: Boolean) {
        // The network that triggered the callback uses the callback's state; the others are queried
        val hasInternet = connectivityManager.allNetworks.any { net ->
            if (net == network) {
                isAvailableForCallback
            } else {
                hasInternetCapability(net)
            }
        }
        listener.onNetworkStateChanged(hasInternet)
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun hasNetwork(): Boolean {
        return connectivityManager.allNetworks.any { hasInternetCapability(it) }
    }

    /**
     * Once unregistered, no further onNetworkStateChanged calls are made, but hasNetwork still
     * queries live state.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
