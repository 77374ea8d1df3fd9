// Stand-in for the Euro Message push SDK (not served by any registry): loads a push's image.
package euromsg.com.euromobileandroid.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

object AppUtils {
    /** The image at [uri], or null when there is none or it cannot be loaded. */
    @JvmStatic
    fun getBitMapFromUri(uri: String?): Bitmap? = try {
        uri?.let { URL(it).openStream().use(BitmapFactory::decodeStream) }
    } catch (e: Exception) {
        EuroLogger.debugLog("Image not loaded: $e")
        null
    }
}
