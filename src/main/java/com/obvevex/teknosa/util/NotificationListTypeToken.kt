/*
 * Gives Gson the full generic type when parsing stored notification JSON.
 */
package com.obvevex.teknosa.util

import com.obvevex.teknosa.model.AppNotification
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class NotificationListTypeToken : TypeToken<ArrayList<AppNotification>>() {
}
