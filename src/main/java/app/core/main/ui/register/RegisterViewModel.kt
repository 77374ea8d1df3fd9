/*
 * Holds the title the register binding observes; setting toolbarTitle updates the bar on the next
 * frame.
 */
package app.core.main.ui.register

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** The register screen's state: the title its bar shows. */
class RegisterViewModel : ViewModel() {
    private var navigator: RegisterMvpView? = null

    val toolbarTitle = ObservableField<String>()

    fun setNavigator(navigator: RegisterMvpView) {
        this.navigator = navigator
    }
}
