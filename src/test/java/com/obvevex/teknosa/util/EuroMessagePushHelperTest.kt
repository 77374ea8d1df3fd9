/*
 * Runs EuroMessagePushHelper as a Robolectric service and feeds it pushes and tokens. The tests
 * check the app SharedPreferences file, the shadowed NotificationManager and the EuroMobileManager
 * singleton. push wraps key/value pairs into a RemoteMessage and calls onMessageReceived directly,
 * with no messaging connection involved. FirebaseTokenListener is given Tasks that are already
 * complete, to cover both the token success path and the failure path.
 */
package com.obvevex.teknosa.util

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.main.core.common.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.obvevex.teknosa.model.AppNotification
import euromsg.com.euromobileandroid.EuroMobileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EuroMessagePushHelperTest {
    private val service = Robolectric.buildService(EuroMessagePushHelper::class.java).create().get()
    private val stored = service.getSharedPreferences("app", Context.MODE_PRIVATE)
    /**
     * A single shared instance, so the tests check the last id or one unique id instead of whole
     * lists.
     */
    private val euro = EuroMobileManager.getInstance()
    private val shown = shadowOf(service.getSystemService(NotificationManager::class.java))

    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun pushWithTypeAndIdIsStoredFirstCountedShownAndReported() {
        // One earlier notification is seeded, so the new one must go in front of it and the count
        // must include both.
        AppPreferences.getInstance(service)!!.setNotifications(
            Gson().toJson(listOf(AppNotification("PUSH", "Eski", null, null, null, true, 1L))))

        push("pushType" to "Text", "pushId" to "p1", "title" to "Indirim", "message" to "Bugun", "route" to "/kampanya")

        // NotificationListTypeToken supplies the generic list type Gson needs to read the stored
        // JSON.
        val list: ArrayList<AppNotification> = Gson().fromJson(stored.getString("notifications", null), NotificationListTypeToken().type)
        assertEquals(listOf("Indirim", "Eski"), list.map { it.title })
        assertEquals("/kampanya", list[0].route)
        // One seeded notification plus one new one gives 2.
        assertEquals(2, stored.getInt("notificationCount", 0))
        assertEquals("Indirim", shown.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals("p1", euro.receivedPushIds.last())
    }

    @Test
    fun pushWithoutTypeIsDropped() {
        // Without pushType the push is neither stored, shown nor reported.
        push("pushId" to "p2", "title" to "Indirim")

        assertNull(stored.getString("notifications", null))
        assertEquals(0, shown.allNotifications.size)
        assertFalse(euro.receivedPushIds.contains("p2"))
    }

    @Test
    fun newTokenIsSubscribedAndKept() {
        service.onNewToken("token-1")

        assertEquals("token-1", euro.token)
        assertEquals("token-1", stored.getString("pushToken", null))
    }

    @Test
    fun tokenTaskResultGoesToTheListener() {
        // forResult gives a task that has already succeeded, so onComplete takes the success path
        // at once.
        FirebaseTokenListener(euro, service).onComplete(Tasks.forResult("token-2"))

        assertEquals("token-2", euro.token)
        assertEquals("token-2", stored.getString("pushToken", null))
    }

    @Test
    fun failedTokenTaskKeepsNothing() {
        // A failed task must leave pushToken unset.
        FirebaseTokenListener(euro, service).onComplete(Tasks.forException(Exception("no network")))

        assertNull(stored.getString("pushToken", null))
    }
}
