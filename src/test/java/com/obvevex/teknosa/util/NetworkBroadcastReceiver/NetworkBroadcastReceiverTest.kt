/*
 * Checks under Robolectric what a CONNECTIVITY_ACTION broadcast does. With no active network it
 * reaches the NetworkStateListener held by NetworkListenerHolder, and with a Wi-Fi network it
 * reaches no listener. The network-lost toast appears while a WelcomeActivity is resumed and not
 * after it is paused. Each test sets the network state on the shadow ConnectivityManager before
 * sending, then idles the main looper so delivery happens before the assertions.
 */
package com.obvevex.teknosa.util.NetworkBroadcastReceiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.core.common.helper.network.NetworkListenerHolder
import app.core.common.util.network.NetworkStateListener
import com.obvevex.teknosa.R
import com.obvevex.teknosa.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkBroadcastReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Intents the listener received; JUnit makes a new test instance for each test, so this list
     * starts empty every time.
     */
    private val heard = mutableListOf<Intent?>()
    private val screen = object : NetworkStateListener {
        override fun onNetworkStateChanged(context: Context?, intent: Intent?) { heard.add(intent) }
    }

    /** The Application registered the receiver as the app started. */
    private fun broadcastConnectivityChange() {
        NetworkListenerHolder.getInstance().set(screen)
        sendConnectivityChange()
    }

    private fun sendConnectivityChange() {
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcasts are delivered on the main looper; idling it runs the receiver now, so the
        // assertions that follow see its effect.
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

    @Test
    fun aLostConnectionIsShownOnTheResumedScreenOnly() {
        shadowOf(cm).setActiveNetworkInfo(null)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()

        sendConnectivityChange()
        assertEquals(context.getString(R.string.network_connection_lost), ShadowToast.getTextOfLatestToast())

        // Clears the toast from the resumed step, so a null latest toast after pause means none
        // was shown while paused.
        ShadowToast.reset()
        welcome.pause()
        sendConnectivityChange()
        assertNull(ShadowToast.getLatestToast())
    }
}
