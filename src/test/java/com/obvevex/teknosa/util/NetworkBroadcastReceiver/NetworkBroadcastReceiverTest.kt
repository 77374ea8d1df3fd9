package com.obvevex.teknosa.util.NetworkBroadcastReceiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.core.common.helper.network.NetworkListenerHolder
import app.core.common.util.network.NetworkStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkBroadcastReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val heard = mutableListOf<Intent?>()
    private val screen = object : NetworkStateListener {
        override fun onNetworkStateChanged(context: Context?, intent: Intent?) { heard.add(intent) }
    }

    /** The Application registered the receiver as the app started. */
    private fun broadcastConnectivityChange() {
        NetworkListenerHolder.getInstance().set(screen)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun losingTheNetworkTellsTheCurrentScreen() {
        shadowOf(cm).setActiveNetworkInfo(null)

        broadcastConnectivityChange()

        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, heard.single()?.action)
    }

    @Test
    fun aConnectedNetworkTellsNobody() {
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)

        broadcastConnectivityChange()

        assertEquals(0, heard.size)
    }
}
