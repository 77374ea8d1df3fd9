/*
 * Creates a receiver, registers it on the given context for the connectivity-change broadcast, and
 * returns that instance, which is the one to pass to unregisterReceiver.
 */
package com.obvevex.teknosa.util.NetworkBroadcastReceiver

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

/** Registers the receiver for connectivity changes while the app runs; the Application calls it at start. */
fun registerNetworkReceiver(context: Context): NetworkBroadcastReceiver =
    NetworkBroadcastReceiver().also {
        context.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
