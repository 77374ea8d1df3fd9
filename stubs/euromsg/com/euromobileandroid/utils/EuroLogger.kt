// Stand-in for the Euro Message push SDK (not served by any registry): its debug log, to Android's log.
package euromsg.com.euromobileandroid.utils

import android.util.Log

object EuroLogger {
    @JvmStatic
    fun debugLog(message: String) {
        Log.d("EuroMessage", message)
    }
}
