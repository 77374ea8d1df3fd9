/*
 * Completes the token fetch started by registerToken. On failure it only logs. On success it
 * subscribes the token with the manager, saves it in AppPreferences and logs it, in that order.
 */
package com.obvevex.teknosa.util

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import euromsg.com.euromobileandroid.EuroMobileManager
import app.main.core.common.AppLogger
import app.main.core.common.AppPreferences

class FirebaseTokenListener(
    private val euroMobileManager: EuroMobileManager,
    private val context: Context
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            AppLogger.log("ShopPush - EuroMessage:  FirebaseInstanceId failed")
            return
        }
        // The !! throws if a successful task carries a null result.
        task.result!!.let {
            euroMobileManager.subscribe(it, context)
            AppPreferences.getInstance(context)?.setPushToken(it)
            AppLogger.log("ShopPush - EuroMessage:  FirebaseInstance Token: $it")
        }
    }
}
