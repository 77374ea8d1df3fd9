/*
 * The splash activity's side of the flow: checkRoot starts it, checkLoginState follows an accepted
 * root warning, and the open and close calls end it.
 */
package app.main.core.ui.splash

import app.main.core.ui.base.ActivityCallbacks

/** The splash screen as its view model drives it. */
interface SplashView : ActivityCallbacks {
    fun checkRoot()
    fun closeApp()
    fun openWelcome()
    fun openUrl(url: String)
    fun openHome()
    fun checkLoginState()
}
