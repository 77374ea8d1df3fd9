/*
 * Re-evaluates connectivity on each broadcast and tells the registered network listener when no
 * usable connection is found. On API 23 and up it inspects the active network's capabilities.
 * Older devices fall back to NetworkInfo.isConnected. Only a disconnected result triggers the
 * listener.
 */
package com.obvevex.teknosa.util.NetworkBroadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.main.core.common.AppLogger
import app.core.common.helper.network.NetworkListenerHolder

class NetworkBroadcastReceiver : BroadcastReceiver() {

    /**
     * Overwritten on each broadcast; it is never compared with the previous value.
     */
    var connected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.log("NetworkBroadcastReceiver onReceive")
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val current = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(current)
            // With no active network the capabilities are null, and the result is false.
            val hasNet = if (capabilities != null) {
                // Behind a VPN, look for any other validated network with internet access
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    // For example, with a VPN running over a validated Wi-Fi network that has
                    // internet, the Wi-Fi entry in allNetworks sets this to true.
                    var anyValidated = false
                    for (network in connectivityManager.allNetworks) {
                        val networkCapability = connectivityManager.getNetworkCapabilities(network)
                        // A network that went away after allNetworks was read reports none and is skipped.
                        if (networkCapability != null && networkCapability.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && networkCapability.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_INTERNET
                            )
                        ) {
                            anyValidated = true
                        }
                    }
                    anyValidated
                } else {
                    ((capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            } else {
                false
            }
            hasNet
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // With no active NetworkInfo there is no connection.
            networkInfo?.isConnected ?: false
        }

        // The listener fires on every broadcast that finds no connection, not only on a change; a
        // connected result notifies no one.
        if (!connected) {
            notifyListener(context,intent)
        }
    }

    fun notifyListener(context: Context?,intent: Intent?) {
        val listener = NetworkListenerHolder.getInstance().get()

        // If the holder has no listener, nothing is called.
        listener?.onNetworkStateChanged(context,intent)
    }
}
