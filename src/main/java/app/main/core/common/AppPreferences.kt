/*
 * Reads and writes the app's settings in the private SharedPreferences file "app". Getters read
 * straight from the preferences. Each setter puts its value through the one shared editor and
 * commits at once, so the write has finished when the setter returns. A single instance lives in
 * the companion, tied to the application context.
 */
package app.main.core.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings. [editor] is one editor kept for the life of the object, so values
 * put through it in one place are written by a commit made in another.
 */
class AppPreferences private constructor(private val appContext: Context) {
    private val prefs: SharedPreferences = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = prefs.edit()

    /** The answer to the rooted-device warning; null while it was never answered. */
    var rootWarning: String?
        get() = prefs.getString("rootWarning", null)
        set(value) { editor.putString("rootWarning", value).commit() }

    /** Id of the insecure-phone agreement the server gave. */
    var agreementId: String?
        get() = prefs.getString("agreementId", null)
        set(value) { editor.putString("agreementId", value).commit() }

    /**
     * Read-only here: nothing in this class writes "deviceID", so it holds whatever another writer
     * stored, or null.
     */
    val deviceId: String?
        get() = prefs.getString("deviceID", null)

    fun setWelcomeSeen(seen: Boolean) {
        editor.putBoolean("welcomeSeen", seen).commit()
    }

    /**
     * Defaults to false, so a fresh install reports the welcome screen as unseen.
     */
    fun isWelcomeSeen(): Boolean = prefs.getBoolean("welcomeSeen", false)

    fun getUserToken(): String? = prefs.getString("userToken", null)

    /** Kept by the login screen when the server opens a session. */
    fun setUserToken(token: String?) {
        editor.putString("userToken", token).commit()
    }

    /** The received pushes, a JSON list of AppNotification, newest first; null before the first. */
    fun getNotifications(): String? = prefs.getString("notifications", null)

    fun setNotifications(json: String) {
        editor.putString("notifications", json).commit()
    }

    fun setNotificationCount(count: Int) {
        editor.putInt("notificationCount", count).commit()
    }

    fun setPushToken(token: String) {
        editor.putString("pushToken", token).commit()
    }

    companion object {
        private var instance: AppPreferences? = null

        /**
         * Synchronized on the companion, so two threads calling at once cannot both create an
         * instance.
         */
        @Synchronized
        fun get(context: Context): AppPreferences? {
            val appContext = context.applicationContext
            // Builds a new instance when none exists or when the given context resolves to a
            // different application context; identity (!==) is compared, not equality.
            if (instance?.appContext !== appContext) instance = AppPreferences(appContext)
            return instance
        }

        /**
         * Same as get; both names lead to the one instance.
         */
        fun getInstance(context: Context): AppPreferences? = get(context)
    }
}
