/*
 * Navigation targets plus the progress calls the welcome view model may make.
 */
package app.core.common.ui.welcome

import app.core.common.ui.base.ActivityCallbacks

/** The ways on from the welcome screen. */
interface WelcomeView : ActivityCallbacks {
    fun openHome()
    fun openLogin()
    fun openRegister()
}
