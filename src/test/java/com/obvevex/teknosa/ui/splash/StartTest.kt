/*
 * Launches SplashActivity under Robolectric and checks which screen it starts next and what it
 * leaves in AppPreferences. launch builds the splash from an intent, then waitForNext polls until
 * a started-activity intent appears, because the splash finishes its work later. The tests cover a
 * first launch against a local ShopApiServer that leads to WelcomeActivity, and a later launch
 * that leads to HomeActivity with its React root. They also cover catching a deep link, and a
 * test-keys build that holds the splash behind a dialog until the user accepts.
 */
package com.obvevex.teknosa.ui.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.main.core.common.AppPreferences
import app.main.core.helper.session.DeepLinkHandler
import com.facebook.react.ReactRootView
import com.obvevex.teknosa.MainApplication
import com.obvevex.teknosa.apiserver.ShopApiServer
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.Net
import com.obvevex.teknosa.ui.dashboard.HomeActivity
import com.obvevex.teknosa.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * A getter, so each read goes to AppPreferences again.
     */
    private val prefs get() = AppPreferences.get(app)!!

    /** Starts the splash from [intent] and returns the screen it opens. */
    private fun launch(intent: Intent = launcherIntent()): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        return waitForNext(splash)
    }

    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun waitForNext(splash: SplashActivity): Intent {
        // A ten-second wall-clock limit; each pass drains the main looper and sleeps 20 ms so that
        // background threads can go on.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first activity intent that Robolectric has recorded for this splash.
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash opened no screen")
    }

    /** On a first launch the splash asks the server (the stand-in, on a port of its own) for this install's data. */
    @Test
    fun firstLaunchOpensWelcome() {
        // Port 0 is passed, and the port actually used is read back through port() to build the
        // address.
        val server = ShopApiServer(0).apply { start() }
        ApiClient.address = "http://127.0.0.1:${server.port()}/api"
        try {
            val next = launch()
            assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        } finally {
            ApiClient.address = null
            server.stop()
        }
        assertTrue(prefs.isWelcomeSeen())
        assertNotNull(prefs.agreementId)
        // After the first launch the stored device id equals Net.DEVICE_APP_ID.
        assertEquals(prefs.deviceId, Net.DEVICE_APP_ID)
    }

    @Test
    fun launchAfterWelcomeOpensHomeWithTheReactRoot() {
        // With welcome already seen, the splash goes to HomeActivity instead of WelcomeActivity.
        prefs.setWelcomeSeen(true)
        val next = launch()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val root = home.binding.flReactNativeFragment.getChildAt(0) as ReactRootView
        assertEquals(HomeActivity.MAIN_COMPONENT, root.jsModuleName)
        // Exactly these three view managers must be on the root, no more and no fewer.
        assertEquals(setOf("CreditCardPaymentView", "SaveCardView", "UserCardsView"), root.viewManagers.keys)
        assertNotNull(root.reactContext.getNativeModule("DorleTro"))
        assertNotNull(root.reactContext.getNativeModule("KeyboardManager"))
    }

    @Test
    fun deepLinkIsCaptured() {
        // setClass makes the view intent start the splash itself.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("teknosa://product/123")).setClass(app, SplashActivity::class.java))
        assertEquals("teknosa://product/123", DeepLinkHandler.getLink())
    }

    @Test
    fun rootedDeviceShowsTheWarningAndGoesOnWhenAsked() {
        // With the build tags set to test-keys, the splash shows its warning dialog.
        ShadowBuild.setTags("test-keys")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Until the dialog is answered, nothing is stored and no screen is started.
        assertEquals(null, prefs.rootWarning)
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        // Accepting stores "accepted" and lets the splash go on; welcome was never seen, so it
        // opens WelcomeActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("accepted", prefs.rootWarning)
        assertEquals(WelcomeActivity::class.java.name, waitForNext(splash).component!!.className)
    }
}
