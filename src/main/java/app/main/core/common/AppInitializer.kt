/*
 * Start-up setup: creates the shared settings object bound to the application context, then logs
 * the package name.
 */
package app.main.core.common

import android.content.Context

/** What the app sets up as it starts: its stored settings. */
object AppInitializer {
    fun init(context: Context) {
        AppPreferences.get(context)
        AppLogger.log("App start: " + context.packageName)
    }
}
