/*
 * Keeps the install's device id and copies each new value, null included, into Net.DEVICE_APP_ID,
 * so the two agree after every assignment.
 */
package app.main.core.helper.session

import com.obvevex.teknosa.model.api.Net

/** The device id of this install; requests carry it as Net.DEVICE_APP_ID. */
object DeviceIdHolder {
    var value: String? = null
        set(value) {
            field = value
            Net.DEVICE_APP_ID = value
        }
}
