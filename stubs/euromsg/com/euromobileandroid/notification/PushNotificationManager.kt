// Stand-in for the Euro Message push SDK (not served by any registry): shows a push message as an
// Android notification; tapping it opens the app with the message as the extra "message"
// (what EuroMobileManager.getNotification reads).
package euromsg.com.euromobileandroid.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import euromsg.com.euromobileandroid.model.Message
import euromsg.com.euromobileandroid.utils.AppUtils

class PushNotificationManager {

    fun generateNotification(context: Context, message: Message, image: Bitmap?, notificationId: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        open?.putExtra("message", message)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.title)
            .setContentText(message.message)
            .setAutoCancel(true)
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        if (image != null) {
            builder.setLargeIcon(image).setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        }
        manager.notify(notificationId, builder.build())
    }

    /** A carousel is shown with its first image. */
    fun generateCarouselNotification(context: Context, message: Message, notificationId: Int) {
        // The SDK's carousel notification lets the user page through all the images.
        generateNotification(context, message, AppUtils.getBitMapFromUri(message.elements?.firstOrNull()), notificationId)
    }

    private companion object {
        const val CHANNEL = "euromessage"
    }
}
