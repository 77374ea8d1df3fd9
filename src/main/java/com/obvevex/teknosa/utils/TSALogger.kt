/*
 * Logs at debug level under tag TSA unless a caller passes another tag.
 */
package com.obvevex.teknosa.utils

import android.util.Log

/** Writes the app's diagnostic lines to the Android log. */
object TSALogger {
    fun log(tag: String = "TSA", message: String) {
        Log.d(tag, message)
    }
}
