package com.obvevex.teknosa.module.keyboard

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * React Native module that JavaScript reaches under the name returned by getName, offering a
 * single call, hideKeyboard.
 */
class KeyboardManager(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return REACT_CLASS_NAME
    }

    @ReactMethod
    fun hideKeyboard() {
        val activity: Activity = currentActivity ?: return
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // Flags 0 asks for no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        const val REACT_CLASS_NAME = "KeyboardManager"
    }
}
