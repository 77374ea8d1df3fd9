/*
 * Tests ApiClient against a ShopApiServer on a loopback port, the way screens use it: through
 * send, with the callback on the main looper. The client keeps the address from the settings and
 * swaps in the test server's port, so the settings path is covered as well.
 */
package com.obvevex.teknosa.model.api

import android.os.Looper
import com.obvevex.teknosa.apiserver.ShopApiServer
import com.obvevex.teknosa.model.api.request.GetCartRequest
import com.obvevex.teknosa.model.api.request.LoginRequest
import com.obvevex.teknosa.model.api.response.GetCartResponse
import com.obvevex.teknosa.model.api.response.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = ShopApiServer(0)
    private lateinit var settingsUrl: String

    @Before
    fun start() {
        server.start()
        // The settings address is read once per test, from the real application resources.
        settingsUrl = ApiClient(RuntimeEnvironment.getApplication()).url
    }

    @After
    fun stop() = server.stop()

    /** The address from the settings, on the given loopback port. */
    private fun client(port: Int) = ApiClient(settingsUrl.replace(":8080/", ":$port/"))

    /** Sends as a screen does and idles the main looper until the callback has run there. */
    private fun <T : BaseResponse> call(client: ApiClient, request: BaseRequest, type: Class<T>): T {
        var result: T? = null
        client.send(request, type) {
            // An assertion failure thrown here surfaces from idle() in the test thread, so a
            // callback off the main thread fails the test.
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            result = it
        }
        val deadline = System.currentTimeMillis() + 10000
        // It sleeps and then idles, because the worker posts the result and only an idle of the
        // paused main looper runs the callback. After ten seconds result is still null, and the !!
        // below fails with a NullPointerException.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    /** The login screen's call: a registered user gets a session, a wrong password gets the server's reason. */
    @Test
    fun loginOfRegisteredUserAndWrongPassword() {
        assertTrue(settingsUrl.startsWith("http://127.0.0.1:8080/"))
        server.addUser("ayse@example.com", "secret1", "Ayse", "Kaya")
        // server.port() is the port the server actually took, which the client is aimed at.
        val client = client(server.port())

        val ok = call(client, LoginRequest().apply { un = "ayse@example.com"; up = "secret1" }, LoginResponse::class.java)
        assertEquals("SUCCESS", ok.status)
        assertNotNull(ok.sessionToken)
        assertEquals("ayse@example.com", ok.userInfo!!.uid)

        // For the same user with a wrong password, the refusal comes back as FAILURE, with the
        // server's reason from getError and no session token.
        val refused = call(client, LoginRequest().apply { un = "ayse@example.com"; up = "secret2" }, LoginResponse::class.java)
        assertEquals("FAILURE", refused.status)
        assertEquals("E-mail address or password is wrong", refused.getError())
        assertNull(refused.sessionToken)
    }

    /** No server on the port: the caller gets a failed response, not an exception. */
    @Test
    fun unreachableServerGivesFailedResponse() {
        // The port is bound and closed at once, so nothing should be listening on it when the call
        // is made and the connection is refused.
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val response = call(client(closedPort), GetCartRequest(), GetCartResponse::class.java)
        assertEquals(ApiClient.FAILURE, response.status)
        assertEquals("CONNECTION", response.statusDetail)
        assertEquals("No connection to the server", response.getError())
    }
}
