// Stand-in for the Euro Message push SDK (not served by any registry): its Firebase messaging
// service, which the app's own push service extends.
package euromsg.com.euromobileandroid.service

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Empty here; the SDK's service handles incoming pushes and new tokens itself.
 */
open class EuroFirebaseMessagingService : FirebaseMessagingService()
