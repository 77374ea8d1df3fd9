/*
 * Receives push messages and push tokens as a FirebaseMessagingService subclass. Each valid push
 * is written into the stored notification history, which AppPreferences keeps as Gson JSON. It is
 * then shown as a system notification in a style chosen by its push type, and its receipt is
 * reported through EuroMobileManager. Tokens arrive either from onNewToken or from registerToken's
 * one-off fetch through FirebaseTokenListener. On either path the token is subscribed with
 * EuroMobileManager and saved in AppPreferences.
 */
package com.obvevex.teknosa.util

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.obvevex.teknosa.model.AppNotification
import euromsg.com.euromobileandroid.EuroMobileManager
import euromsg.com.euromobileandroid.enums.PushType
import euromsg.com.euromobileandroid.model.Message
import euromsg.com.euromobileandroid.notification.PushNotificationManager
import euromsg.com.euromobileandroid.service.EuroFirebaseMessagingService
import euromsg.com.euromobileandroid.utils.AppUtils
import euromsg.com.euromobileandroid.utils.EuroLogger
import euromsg.com.euromobileandroid.utils.SharedPreference
import app.main.core.common.AppPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Random

class EuroMessagePushHelper : EuroFirebaseMessagingService() {

    /**
     * Fetches the current token asynchronously; the listener does the subscribing and saving when
     * the task completes.
     */
    fun registerToken(euroMobileManager: EuroMobileManager, context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            FirebaseTokenListener(euroMobileManager, context)
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message: Message = Message(remoteMessage.data)
        val pushNotificationManager = PushNotificationManager()
        // A message missing either pushType or pushId is dropped entirely: it is not stored, not
        // shown and not reported.
        if (null != message.pushType && null != message.pushId) {
            val gson = Gson()
            var notificationList = mutableListOf<AppNotification>()
            val type: Type = NotificationListTypeToken().type
            // With nothing stored the history starts as an empty list, so the first push yields a
            // one-element list.
            if (AppPreferences.getInstance(this)?.getNotifications() != null) {
                notificationList = gson.fromJson(
                    AppPreferences.getInstance(this)?.getNotifications(),
                    type
                )
            }
            // Inserting at index 0 keeps the history newest-first, with the route taken from the
            // message params.
            notificationList.add(
                0,
                AppNotification(
                    "PUSH",
                    message.title,
                    message.message,
                    message.mediaUrl,
                    message.params["route"],
                    false,
                    System.currentTimeMillis()
                )
            )
            AppPreferences.getInstance(this)?.setNotifications(
                gson.toJson(notificationList)
            )

            // The count is the full history length, so after a third push it is 3, whatever the
            // state of earlier entries.
            AppPreferences.getInstance(this)?.setNotificationCount(notificationList.size)

            val pushType = message.pushType
            // A random id per push means a new notification normally sits beside earlier ones
            // instead of replacing them.
            val notificationId = Random().nextInt()
            if (pushType != null) {
                when (pushType) {
                    PushType.Text -> pushNotificationManager.generateNotification(
                        this,
                        message,
                        null,
                        notificationId
                    )
                    PushType.Image -> {
                        // Image pushes that carry elements become a carousel; otherwise the media
                        // URL is loaded as the notification bitmap.
                        if (message.elements != null) {
                            pushNotificationManager.generateCarouselNotification(
                                this,
                                message,
                                notificationId
                            )
                        } else {
                            pushNotificationManager.generateNotification(
                                this,
                                message,
                                AppUtils.getBitMapFromUri(message.mediaUrl),
                                notificationId
                            )
                        }
                    }
                    PushType.Video -> {
                    }
                    else -> pushNotificationManager.generateNotification(
                        this,
                        message,
                        null,
                        notificationId
                    )
                }
            } else {
                pushNotificationManager.generateNotification(this, message, null, notificationId)
            }
            // Receipt is reported for pushId through a manager initialised from the two app keys
            // stored in SharedPreference.
            EuroMobileManager.init(
                SharedPreference.getString(this, "AppKeyGoogle"),
                SharedPreference.getString(this, "AppKeyHuwaei"), this
            )
                .reportReceived(message.pushId)
        }
    }

    override fun onNewToken(token: String) {
        // If subscribing throws, the method logs and returns before saving, so the stored token
        // stays the previous one.
        try {
            EuroLogger.debugLog("On new token: $token")
            EuroMobileManager.getInstance().subscribe(token, this)
        } catch (e: Exception) {
            EuroLogger.debugLog(e.toString())
            EuroLogger.debugLog("Failed to complete token refresh")
            return
        }
        try {
            // Any exception from saving is swallowed, so a failed save leaves no trace.
            AppPreferences.getInstance(this)?.setPushToken(token)
        } catch (e: Exception) {
        }
    }

}
