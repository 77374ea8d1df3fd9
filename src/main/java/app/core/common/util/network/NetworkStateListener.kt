/*
 * A single callback taking a context and an intent, either of which may be null.
 */
package app.core.common.util.network

import android.content.Context
import android.content.Intent

/** A screen that wants to hear that the network was lost (see NetworkBroadcastReceiver). */
interface NetworkStateListener {
    fun onNetworkStateChanged(context: Context?, intent: Intent?)
}
