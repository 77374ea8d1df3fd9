/*
 * Keeps one process-wide listener slot, held weakly: set replaces it, and get returns null once it
 * was cleared or the listener was collected.
 */
package app.core.common.helper.network

import app.core.common.util.network.NetworkStateListener
import java.lang.ref.WeakReference

/** Holds the current screen that wants to hear of network loss, weakly, so a closed screen is not kept. */
class NetworkListenerHolder private constructor() {
    private var listener = WeakReference<NetworkStateListener>(null)

    fun set(listener: NetworkStateListener?) {
        // A null is wrapped too, which empties the slot.
        this.listener = WeakReference(listener)
    }

    fun get(): NetworkStateListener? = listener.get()

    companion object {
        private val instance = NetworkListenerHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
