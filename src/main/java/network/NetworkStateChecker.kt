package network

import android.content.Context
import android.net.ConnectivityManager
import app.startup.AppHolder

/** Whether the device has a connected network right now. */
object NetworkStateChecker {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        (AppHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun isConnected(): Boolean = isNetworkAvailable()
}
