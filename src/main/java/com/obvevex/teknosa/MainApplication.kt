package com.obvevex.teknosa

import android.app.Application
import com.dorletro.DorleTroPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.obvevex.teknosa.module.keyboard.KeyboardManagerPackage

/** The app: the React Native host with the app's packages. */
class MainApplication : Application(), ReactApplication {
    private val host = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(
            DorleTroPackage(),
            KeyboardManagerPackage(),
        )
    }

    override fun getReactNativeHost(): ReactNativeHost = host
}
