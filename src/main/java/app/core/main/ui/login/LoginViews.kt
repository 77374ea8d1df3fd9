/*
 * Two contracts: navigation between the login steps for the fragments, and progress plus error
 * hiding for the view model.
 */
package app.core.main.ui.login

import app.core.main.ui.base.BaseFragment
import app.core.main.ui.base.BaseView

/** What the login steps ask of the login activity. */
interface LoginCallbacks {
    fun changeFragment(fragment: BaseFragment<*, *>, tag: String)
    fun goBack()
    fun closeWithOk()
    fun goBackWithResult()
}

/** What the login view model asks of the login activity. */
interface LoginMvpView : BaseView {
    fun hideError()
}
