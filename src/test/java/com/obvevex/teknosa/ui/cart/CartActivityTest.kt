/*
 * Tests the cart screen and its checkout flow against a ShopApiServer holding two products and one
 * user. cart() builds a real cart on the server through ApiClient, optionally logged in with the
 * token saved in AppPreferences, and fetches it as a GetCartResponse.Response. open() hands that
 * response to CartActivity as the "cart" extra. placeOrder walks the checkout (card number,
 * installment drawer, terms, place order) until the order code view exists. The tests check the
 * shown lines and total, the guest path through registration, and the result code and "orderCode"
 * extra that each way of leaving sets.
 */
package com.obvevex.teknosa.ui.cart

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.main.core.common.AppPreferences
import app.store.client.ViewIds
import com.obvevex.teknosa.R
import com.obvevex.teknosa.apiserver.ShopApiServer
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.request.AddCartEntryRequest
import com.obvevex.teknosa.model.api.request.CreateCartRequest
import com.obvevex.teknosa.model.api.request.GetCartRequest
import com.obvevex.teknosa.model.api.request.LoginRequest
import com.obvevex.teknosa.model.api.response.CreateCartResponse
import com.obvevex.teknosa.model.api.response.GetCartResponse
import com.obvevex.teknosa.model.api.response.LoginResponse
import com.obvevex.teknosa.model.api.response.AddCartEntryResponse
import com.obvevex.teknosa.ui.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartActivityTest {
    /**
     * Port 0. The real port is read through port() once the server is started.
     */
    private val server = ShopApiServer(0)
    /**
     * lateinit because it needs the Robolectric application and is created in start(), after the
     * address is set.
     */
    private lateinit var api: ApiClient

    @Before
    fun start() {
        server.start()
        // Prices are strings. Two of P1 at 100.00 plus one P2 at 50.50 give the 250.50 total that
        // showsTheCartHandedIn expects.
        server.addProduct("P1", "Kulaklik", "100.00")
        server.addProduct("P2", "Sarj aleti", "50.50")
        server.addUser("ali@example.com", "secret", "Ali", "Veli")
        // The address must be set before the first request.
        ApiClient.address = "http://127.0.0.1:${server.port()}/api"
        api = ApiClient(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        ApiClient.address = null
        server.stop()
    }

    /** Logs in (the token kept where the app keeps it) and fills a cart on the server; returns it as the screen gets it. */
    private fun cart(loggedIn: Boolean): GetCartResponse.Response {
        // A guest sends this empty token with every cart request.
        var token = ""
        if (loggedIn) {
            // !! fails the test if login answers without a session token.
            token = api.execute(LoginRequest().apply { un = "ali@example.com"; up = "secret" }, LoginResponse::class.java).sessionToken!!
            AppPreferences.get(RuntimeEnvironment.getApplication())!!.setUserToken(token)
        }
        // The cart code the server returns identifies the cart in every later request.
        val code = api.execute(CreateCartRequest().apply { sessionToken = token }, CreateCartResponse::class.java).response.code
        // Two of P1 then one of P2. showsTheCartHandedIn reads the entries back in this order.
        for ((product, count) in listOf("P1" to 2, "P2" to 1)) {
            api.execute(AddCartEntryRequest().apply {
                // The nested data.product object is filled in place. The request object must
                // already hold it, since there is no null check here.
                sessionToken = token; cartId = code; data.product.code = product; data.quantity = count
            }, AddCartEntryResponse::class.java)
        }
        return api.execute(GetCartRequest().apply { sessionToken = token; cartId = code }, GetCartResponse::class.java).response
    }

    private fun open(cart: GetCartResponse.Response?): CartActivity {
        // The screen shows the cart straight from this extra. showsTheCartHandedIn reads the
        // entries without waiting for any server call.
        return Robolectric.buildActivity(CartActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CartActivity::class.java).putExtra("cart", cart)).setup().get()
    }

    /** Lets the API answer arrive and the screen run its frames (the drawer slides as it is drawn). */
    private fun waitFor(activity: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        // Unlike a plain timeout, the loop stops quietly at the deadline and the assert after it
        // reports the failure.
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // 16 ms per round, about one frame. Drawing the decor view onto a fresh Canvas runs
            // the drawing the drawer's slide depends on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(Canvas())
        }
        assertTrue(condition())
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Checkout up to the first completion screen, the installment chosen in the drawer. */
    private fun placeOrder(activity: CartActivity) {
        // For a logged-in cart the card form is looked up right after the click, so it must be in
        // the hierarchy by then. A guest is sent to registration instead.
        activity.findViewById<View>(R.id.btn_cart_checkout).performClick()
        activity.findViewById<EditText>(R.id.et_card_number).setText("4543600012345678")
        activity.findViewById<View>(R.id.btn_installments).performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.dl_card_installments)
        waitFor(activity) { drawer.isDrawerOpen(Gravity.RIGHT) }
        // Four options are offered, and index 1 must be three installments.
        assertEquals(4, activity.findViewById<RadioGroup>(R.id.rg_installments).childCount)
        val three = activity.findViewById<RadioGroup>(R.id.rg_installments).getChildAt(1) as RadioButton
        // 83.50 is the 250.50 total divided by three.
        assertEquals("3 taksit x 83.50 TL", three.text.toString())
        // Choosing an option must close the drawer and copy its label to tv_installment.
        three.performClick()
        waitFor(activity) { !drawer.isDrawerOpen(Gravity.RIGHT) }
        assertEquals("3 taksit x 83.50 TL", text(activity, R.id.tv_installment))
        // Clicked rather than set, so the box's click listener runs.
        activity.findViewById<View>(R.id.cb_terms).performClick()
        activity.findViewById<View>(R.id.btn_place_order).performClick()
        // tv_order_code is looked up until findViewById stops returning null, which marks the
        // completion screen.
        waitFor(activity) { activity.findViewById<View>(R.id.tv_order_code) != null }
    }

    @Test
    fun showsTheCartHandedIn() {
        val activity = open(cart(loggedIn = true))
        val entries = activity.findViewById<android.view.ViewGroup>(R.id.ll_cart_entries)
        // One TextView per entry: the name, a newline, then quantity x unit price = line total.
        assertEquals("Kulaklik\n2 x 100.00 TL = 200.00 TL", (entries.getChildAt(0) as TextView).text.toString())
        assertEquals("Sarj aleti\n1 x 50.50 TL = 50.50 TL", (entries.getChildAt(1) as TextView).text.toString())
        assertEquals("Toplam: 250.50 TL", text(activity, R.id.tv_cart_total))
        // This title id comes from ViewIds, not from R.
        assertEquals("Sepetim", text(activity, ViewIds.tv_cart_title))

        // An empty Response must show the empty message and hide the checkout button.
        val empty = open(GetCartResponse.Response())
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tv_cart_empty).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.btn_cart_checkout).visibility)
    }

    @Test
    fun checkoutWithAnInstallmentEndsWithTheOrderCode() {
        val activity = open(cart(loggedIn = true))
        placeOrder(activity)
        // The text reads "<label>: <code>". substringAfter keeps only the code.
        val code = text(activity, R.id.tv_order_code).substringAfter(": ")
        activity.findViewById<View>(R.id.btn_completion_done).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The done button returns the same code in the "orderCode" extra.
        assertEquals(code, shadowOf(activity).resultIntent.getStringExtra("orderCode"))
        assertTrue(code.isNotEmpty())
    }

    @Test
    fun aGuestIsSentToRegisterAndThenOrdersTheCart() {
        val activity = open(cart(loggedIn = false))
        activity.findViewById<View>(R.id.btn_cart_checkout).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)

        // Output is swapped only around registration, where the server prints the SMS code.
        // finally restores it even if a wait fails.
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        val register = try {
            // The intent the cart started is used as it is, so registration receives whatever
            // extras the cart put in it.
            Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get().apply {
                waitFor(this) { findViewById<TextView>(R.id.tvRegisterMembership).text.contains("membership") }
                for ((id, value) in listOf(R.id.etRegisterFirstName to "Can", R.id.etRegisterLastName to "Ak", R.id.etRegisterEmail to "can@example.com",
                        R.id.etRegisterPhone to "5321234567", R.id.etRegisterBirthDate to "01.02.1990", R.id.etRegisterPassword to "pass123")) {
                    findViewById<EditText>(id).setText(value)
                }
                findViewById<CheckBox>(R.id.cbRegisterMembership).isChecked = true
                findViewById<View>(R.id.btnRegister).performClick()
                waitFor(this) { findViewById<View>(R.id.etRegisterSmsCode).visibility == View.VISIBLE }
            }
        } finally {
            System.setOut(out)
        }
        register.findViewById<EditText>(R.id.etRegisterSmsCode).setText(Regex("for can@example.com: (\\d{6})").find(printed.toString())!!.groupValues[1])
        register.findViewById<View>(R.id.btnRegister).performClick()
        waitFor(register) { register.isFinishing }

        // The same cart activity goes on to checkout without any login step. The order succeeding
        // here depends on the registration just done.
        placeOrder(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(text(activity, R.id.tv_order_code).substringAfter(": ").isNotEmpty())
    }

    @Test
    fun backAndCloseAsTheScreenWritesThem() {
        val completed = open(cart(loggedIn = true))
        placeOrder(completed)
        // Back from the completion screen also gives RESULT_OK, but without the "orderCode" extra
        // that the done button adds.
        completed.onBackPressed()
        assertTrue(completed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(completed).resultCode)
        assertNull(shadowOf(completed).resultIntent.getStringExtra("orderCode"))

        val root = open(GetCartResponse.Response())
        // Back on the first cart step reports RESULT_OK with a result intent that has no order
        // code.
        root.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(root).resultCode)
        assertNull(shadowOf(root).resultIntent.getStringExtra("orderCode"))

        val closed = open(GetCartResponse.Response())
        // The toolbar close icon finishes with RESULT_FIRST_USER instead.
        closed.findViewById<View>(ViewIds.iv_toolbar_cart_close_button).performClick()
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(closed).resultCode)

        // A result the flow sets outlasts the default that the cart step reports again.
        val paid = open(GetCartResponse.Response())
        // Order matters: the code is set first, and setDefaultResult afterwards must leave it in
        // place.
        paid.setResultCode(Activity.RESULT_OK)
        paid.setDefaultResult()
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
    }
}
