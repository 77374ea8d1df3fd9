/*
 * Replays a JSON list of prop maps against CreditCardPaymentView and prints, for each step, the
 * prop names set and the events that followed.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.ReactRootView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelriren.masterpass.MasterPassServices
import java.io.File

/**
 * JavaScript's part, run by hand (see README): opens CreditCardPaymentView through its package in
 * an activity, sets the props of a JSON file (a list of prop maps, in order) and prints every
 * event the view sends. The file is -Dprops, else src/test/resources/card-payment-props.json.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentJsHost {
    @Test
    fun run() {
        // The system property wins. The default path is relative to the working directory.
        val file = File(System.getProperty("props") ?: "src/test/resources/card-payment-props.json")
        // Gson reads JSON numbers into Map<String, Any> as Double, so numeric props arrive as
        // doubles.
        val steps: List<Map<String, Any>> = Gson().fromJson(file.readText(), object : TypeToken<List<Map<String, Any>>>() {}.type)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = ReactRootView(activity)
        root.startReactApplication(listOf(CreditCardPaymentReactPackage()), "Teknosa")
        activity.setContentView(root)
        val view = root.openView(CreditCardPaymentManager.REACT_CLASS_NAME)
        for (props in steps) {
            println("props: ${props.keys.joinToString()}")
            root.setProps(view, props)
            // Four rounds of waiting for MasterPassServices and then running the main looper. Work
            // posted by one round is handled in the next.
            repeat(4) { MasterPassServices.awaitIdle(); shadowOf(Looper.getMainLooper()).idle() }
            root.events.forEach { println("  event: ${it.eventName} ${it.payload ?: ""}") }
            // Cleared so each step prints only its own events.
            root.events.clear()
        }
    }
}
