/*
 * Turns each welcome button into one navigation call; setNavigator swaps the target, so a
 * recreated activity can take over this view model.
 */
package app.core.common.ui.welcome

import androidx.lifecycle.ViewModel

/** The welcome screen's buttons: each opens its way on through the view. */
class WelcomeViewModel(private var navigator: WelcomeView) : ViewModel() {

    fun setNavigator(navigator: WelcomeView) {
        this.navigator = navigator
    }

    fun onLoginClick() = navigator.openLogin()

    fun onRegisterClick() = navigator.openRegister()

    fun onContinueClick() = navigator.openHome()
}
