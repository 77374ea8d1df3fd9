/*
 * Registers UserCardsManager with React Native and supplies no native modules. The package must be
 * in the host's package list for UserCardsView to be usable from JS.
 */
package com.obvevex.teknosa.ui.profile

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class UserCardsReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext) = mutableListOf<NativeModule>()

    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf(
        UserCardsManager()
    )
}
