package com.obvevex.teknosa.ui.base

import android.content.DialogInterface

/**
 * Screen actions a view model can drive.
 */
interface BaseNavigator {
    fun showLoading()
    fun hideLoading()
    fun runOnUiThread(handler: (() ->Unit)?)
    fun showAlert(title:String, message: String, button: String, successListener: DialogInterface.OnClickListener)
}
