/*
 * Registers SaveCardManager with React Native and supplies no native modules. The package must be
 * in the host's package list for SaveCardView to be usable from JS.
 */
package com.obvevex.teknosa.ui.payment.savecard

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SaveCardReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext) = mutableListOf<NativeModule>()

    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf(
        SaveCardManager()
    )
}
