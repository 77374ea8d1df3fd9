/*
 * Drives the account screens (welcome, login, registration and password reset) under Robolectric
 * against a ShopApiServer that each test starts and stops, with ApiClient.address pointed at it.
 * System.out is swapped for a buffer during every test, so the SMS code and reset token the server
 * prints can be pulled out with a regex and typed back into the screens. Helpers build an
 * activity, fill fields by view id, click, and then pump the main looper with waitFor until the
 * screen reaches the expected state. The asserts compare visible texts, result codes, the saved
 * session, and a fresh login against the server.
 */
package com.obvevex.teknosa.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.main.core.common.AppPreferences
import app.main.core.helper.session.UserHolder
import com.obvevex.teknosa.R
import com.obvevex.teknosa.apiserver.ShopApiServer
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.request.ForgottenPasswordRequest
import com.obvevex.teknosa.model.api.request.LoginRequest
import com.obvevex.teknosa.model.api.response.LoginResponse
import com.obvevex.teknosa.ui.dashboard.HomeActivity
import com.obvevex.teknosa.ui.forgetpasswordvalidate.ForgetPasswordValidateActivity
import com.obvevex.teknosa.ui.login.LoginActivity
import com.obvevex.teknosa.ui.register.RegisterActivity
import com.obvevex.teknosa.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Built with port 0. The address the app uses is read back through port() after start() rather
     * than assumed.
     */
    private val server = ShopApiServer(0)
    /**
     * Collects everything printed while a test runs. The registration and reset tests search it
     * for the codes the server prints.
     */
    private val printed = ByteArrayOutputStream()
    private val out = System.out

    @Before
    fun start() {
        // The server must be running before port() is read on the next line.
        server.start()
        // ApiClient.address is shared static state. Every ApiClient the screens create talks to
        // this server until stop() clears it.
        ApiClient.address = "http://127.0.0.1:${server.port()}/api"
        // Autoflush is true, so each println reaches the buffer at once, before a test reads it.
        System.setOut(PrintStream(printed, true))
        // The only account known in advance. Login tests use its password, and registering this
        // same e-mail must give the duplicate error.
        server.addUser("ayse@example.com", "secret1", "Ayse", "Kaya")
    }

    @After
    fun stop() {
        // Undoes start() in reverse: the real output, no address, and a stopped server.
        System.setOut(out)
        ApiClient.address = null
        server.stop()
    }

    /** Runs the main looper (answers, bindings, fragments) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // One ten-second budget covers the whole wait. The assert fails the test with "timed out"
        // instead of letting it hang.
        val deadline = System.currentTimeMillis() + 10000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // The sleep gives the server real time to answer, while idleFor moves the looper clock
            // on 20 ms and runs what the screens posted. Each round costs about 10 ms of wall time
            // and 20 ms of looper time.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Sets the whole text in one call, so the field's listeners see a single change, not one per
     * key.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * After the click the looper runs 20 ms, so work the click handler posted has started before
     * the caller checks anything.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    /**
     * Gives null for hidden or gone views. A check like "shown(id) != null" therefore waits for an
     * error to appear, and a hidden view with stale text still counts as nothing shown.
     */
    private fun Activity.shown(id: Int): String? =
        findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun login(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Typing starts only once the button is in the hierarchy. findViewById would return null
        // before that, and the typing helpers would throw.
        waitFor { activity.findViewById<View>(R.id.btnLogin) != null }
        activity.type(R.id.etLoginEmail, email)
        activity.type(R.id.etLoginPassword, password)
        // Returns right after the click. Callers wait for the outcome themselves.
        activity.click(R.id.btnLogin)
        return activity
    }

    /**
     * The default date is valid. The field-check test passes 31.02.1990, a day that does not
     * exist, to reach the date error.
     */
    private fun register(email: String, birthDate: String = "01.02.1990"): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The form is filled only after the membership text is visible and contains "membership".
        waitFor { activity.shown(R.id.tvRegisterMembership)?.contains("membership") == true }
        activity.type(R.id.etRegisterFirstName, "Ali")
        activity.type(R.id.etRegisterLastName, "Demir")
        activity.type(R.id.etRegisterEmail, email)
        activity.type(R.id.etRegisterPhone, "5321234567")
        activity.type(R.id.etRegisterBirthDate, birthDate)
        activity.type(R.id.etRegisterPassword, "pass123")
        // Set directly rather than clicked, so only the checked state changes and no click
        // listener runs.
        activity.findViewById<CheckBox>(R.id.cbRegisterMembership).isChecked = true
        activity.click(R.id.btnRegister)
        return activity
    }

    /**
     * With a null token the intent has no "token" extra at all. That is the case reset(null)
     * checks below.
     */
    private fun reset(token: String?): ForgetPasswordValidateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgetPasswordValidateActivity::class.java)
        if (token != null) intent.putExtra("token", token)
        // Does not wait. Tests that need the server's answer call waitFor themselves.
        return Robolectric.buildActivity(ForgetPasswordValidateActivity::class.java, intent).setup().get()
    }

    @Test
    fun welcomeButtonsOpenLoginForResultRegisterAndHome() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.click(R.id.btnWelcomeLogin)
        // Takes the recorded start off Robolectric's list, so each later nextStartedActivity call
        // sees the start made by the next click.
        val login = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // Login is opened for result with request code 1. The login test below expects login to
        // answer with result code 1 too.
        assertEquals(1, login.requestCode)
        welcome.click(R.id.btnWelcomeRegister)
        assertEquals(RegisterActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        welcome.click(R.id.btnWelcomeContinue)
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // isFinishing is checked last, after the continue button opened the home screen.
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun loginKeepsTheSessionAndClosesWithResultOne() {
        val activity = login("ayse@example.com", "secret1")
        // Login finishes itself once the server has accepted the credentials.
        waitFor { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        // The session must be kept in two places: a non-empty token in AppPreferences, and
        // UserHolder holding a LoginResponse.UserInfo whose uid is the e-mail.
        assertTrue(AppPreferences.get(activity)!!.getUserToken()!!.isNotEmpty())
        assertEquals("ayse@example.com", (UserHolder.current().get() as LoginResponse.UserInfo).uid)
    }

    @Test
    fun backFromTheFirstStepClosesLoginAndRegister() {
        // recreate() rebuilds the login screen first, so back is checked on a restored instance.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().recreate().get()
        login.onBackPressed()
        assertTrue(login.isFinishing)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.onBackPressed()
        assertTrue(register.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val activity = login("ayse@example.com", "wrong")
        waitFor { activity.shown(R.id.tvError) != null }
        // This text comes from the server's answer. The local field checks in the last test give
        // their own messages.
        assertEquals("E-mail address or password is wrong", activity.shown(R.id.tvError))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun registrationWithTheSmsCodeSetsTheResultAndCloses() {
        val activity = register("ali@example.com")
        // Read right after the first submit, before any waiting.
        assertEquals("Üye ol", activity.shown(R.id.tvRegisterTitle))
        // The SMS code field becomes visible only once the server has accepted the first submit.
        waitFor { activity.findViewById<View>(R.id.etRegisterSmsCode).visibility == View.VISIBLE }
        // The server prints the six-digit code after "for <email>: ". The regex takes that group,
        // and !! fails the test if nothing was printed.
        val code = Regex("for ali@example.com: (\\d{6})").find(printed.toString())!!.groupValues[1]
        activity.type(R.id.etRegisterSmsCode, code)
        // A second click on the same button sends the code.
        activity.click(R.id.btnRegister)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A fresh login with the chosen password shows the account exists on the server, not only
        // that the screen closed.
        val login = LoginRequest().apply { un = "ali@example.com"; up = "pass123" }
        assertEquals("SUCCESS", ApiClient(activity).execute(login, LoginResponse::class.java).status)
    }

    @Test
    fun registrationOfAKnownEmailShowsTheServersError() {
        val activity = register("ayse@example.com")
        waitFor { activity.shown(R.id.tvRegisterError) != null }
        assertEquals("This e-mail address is already registered", activity.shown(R.id.tvRegisterError))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun validResetTokenLetsTheUserSetANewPassword() {
        // The reset request goes straight through ApiClient, with no screen involved. The token
        // the server prints is then handed in as the "token" extra.
        ApiClient(RuntimeEnvironment.getApplication()).execute(ForgottenPasswordRequest().apply { email = "ayse@example.com" }, BaseResponse::class.java)
        // \S+ takes everything after "token: " up to the next whitespace.
        val token = Regex("token: (\\S+)").find(printed.toString())!!.groupValues[1]
        val activity = reset(token)
        // The new-password section becomes visible only after the server has checked the token.
        waitFor { activity.findViewById<View>(R.id.llNewPassword).visibility == View.VISIBLE }
        activity.type(R.id.etNewPassword, "newSecret")
        activity.click(R.id.btnSetPassword)
        waitFor { activity.isFinishing }
        // Translated: "Your password has been changed."
        assertEquals("Şifreniz değiştirildi.", ShadowToast.getTextOfLatestToast())
        val login = LoginRequest().apply { un = "ayse@example.com"; up = "newSecret" }
        assertEquals("SUCCESS", ApiClient(activity).execute(login, LoginResponse::class.java).status)
    }

    @Test
    fun invalidResetTokenShowsTheErrorAndCloses() {
        val activity = reset("no-such-token")
        waitFor { activity.isFinishing }
        assertEquals("This password reset link is not valid", ShadowToast.getTextOfLatestToast())
        // With no token extra the screen is already finishing when setup() returns, without any
        // waiting.
        assertTrue(reset(null).isFinishing)
    }

    @Test
    fun emptyOrInvalidFieldsAreRefusedBeforeSending() {
        // Each form refuses input locally: login with an empty password, register with an empty
        // e-mail, and register with 31 February. No waiting happens after these clicks, so each
        // error must be shown during the click's own looper run.
        assertEquals("Lütfen e-posta adresinizi ve şifrenizi girin.", login("ayse@example.com", "").shown(R.id.tvError))
        assertEquals("Lütfen tüm alanları doldurun.", register("").shown(R.id.tvRegisterError))
        assertEquals("Lütfen doğum tarihinizi gg.aa.yyyy biçiminde girin.", register("ali@example.com", "31.02.1990").shown(R.id.tvRegisterError))
        val reset = reset("no-such-token")
        // A plain performClick, without click()'s looper run, so the error is awaited. An empty
        // new password must give its message in tvError.
        reset.findViewById<View>(R.id.btnSetPassword).performClick()
        waitFor { reset.shown(R.id.tvError) != null }
        assertEquals("Lütfen yeni bir şifre girin.", reset.shown(R.id.tvError))
    }
}
