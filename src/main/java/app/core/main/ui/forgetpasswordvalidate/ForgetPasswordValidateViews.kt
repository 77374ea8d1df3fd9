/*
 * Adds close to the view contract; the MVP view joins it with BaseView's progress and context.
 */
package app.core.main.ui.forgetpasswordvalidate

import app.core.main.ui.base.BaseView

/** What the password-reset view model asks of its activity besides progress. */
interface ForgetPasswordValidateCallbacks {
    fun close()
}

/** The password-reset activity as its view model sees it. */
interface ForgetPasswordValidateMvpView : BaseView, ForgetPasswordValidateCallbacks
