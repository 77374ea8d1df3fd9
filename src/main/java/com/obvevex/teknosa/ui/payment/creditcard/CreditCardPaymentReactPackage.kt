/*
 * Registers the credit card payment view with React Native by returning a new
 * CreditCardPaymentManager on each call.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class CreditCardPaymentReactPackage : ReactPackage {
    /**
     * No native modules are exposed, so this package contributes only the view manager.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = mutableListOf()
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<out View, out ReactShadowNode<*>>> = mutableListOf(CreditCardPaymentManager())
}
