/*
 * A React Native module that JavaScript finds under the name DorleTro; getConstants returns an
 * empty map, so it exports no constants.
 */
package com.dorletro

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The native module "DorleTro", as its package's module info names it: one that has constants. */
class DorleTroModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = NAME

    override fun getConstants(): Map<String, Any> = emptyMap()

    companion object {
        const val NAME = "DorleTro"
    }
}
