/*
 * The Application object owns the single React Native host. React Native reads it through
 * getReactNativeHost, and the host's getPackages decides which native modules and view managers
 * JavaScript can reach. At process start it also registers the connectivity receiver on the
 * application context.
 */
package com.obvevex.teknosa

import android.app.Application
import com.dorletro.DorleTroPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.obvevex.teknosa.module.keyboard.KeyboardManagerPackage
import com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentReactPackage
import com.obvevex.teknosa.ui.payment.savecard.SaveCardReactPackage
import com.obvevex.teknosa.ui.profile.UserCardsReactPackage
import com.obvevex.teknosa.util.NetworkBroadcastReceiver.registerNetworkReceiver

/** The app: the React Native host with the app's packages. */
class MainApplication : Application(), ReactApplication {
    private val host = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(
            CreditCardPaymentReactPackage(),
            SaveCardReactPackage(),
            UserCardsReactPackage(),
            DorleTroPackage(),
            KeyboardManagerPackage(),
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Registering here, rather than in an activity, ties the receiver to the application
        // context instead of one screen.
        registerNetworkReceiver(this)
    }

    override fun getReactNativeHost(): ReactNativeHost = host
}
