/*
 * Supplies React Native with one native module, a KeyboardManager built for each React context,
 * and an empty list of view managers. MainApplication's host lists this package, which is how the
 * module reaches JavaScript.
 */
package com.obvevex.teknosa.module.keyboard

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

/** Registers the KeyboardManager native module and no view managers. */
class KeyboardManagerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = mutableListOf(KeyboardManager(reactContext))
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<out View, out ReactShadowNode<*>>> = mutableListOf()
}
