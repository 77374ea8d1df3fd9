package com.dorletro

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class DorleTroPackage : TurboReactPackage() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // Any name other than "DorleTro" returns null, so the module is only created for
        // that exact string, which must match the key in the provider below.
        return if (name == "DorleTro") DorleTroModule(reactContext) else null
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            // The arguments are positional, so their order matters; this map key and name must
            // stay equal to the string checked in getModule.
            mapOf(
                "DorleTro" to ReactModuleInfo(
                    "DorleTro", // name
                    "DorleTro", // className
                    false, // canOverrideExistingModule
                    false, // needsEagerInit
                    true, // hasConstants
                    false, // isCxxModule
                    true, // isTurboModule
                )
            )
        }
    }
}
