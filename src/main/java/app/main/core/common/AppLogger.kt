/*
 * Writes debug-level messages to the Android log under the tag "App".
 */
package app.main.core.common

import android.util.Log

/** The app's log. */
object AppLogger {
    fun log(message: String) {
        Log.d("App", message)
    }
}
