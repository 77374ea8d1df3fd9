// Stand-in for the Euro Message push SDK (not served by any registry): the SDK's own preferences
// file, where EuroMobileManager.init keeps its app keys.
package euromsg.com.euromobileandroid.utils

import android.content.Context

object SharedPreference {
    private const val FILE = "euromessage"

    @JvmStatic
    fun getString(context: Context, key: String): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "") ?: ""

    @JvmStatic
    fun saveString(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
