/*
 * The steps get navigation, title, result and browser hooks on top of BaseView's progress and
 * context; the view model gets BaseView alone.
 */
package app.core.main.ui.register

import app.core.main.ui.base.BaseFragment
import app.core.main.ui.base.BaseView

/** What the register steps ask of the register activity. */
interface RegisterCallbacks : BaseView {
    fun changeFragment(fragment: BaseFragment<*, *>, tag: String)
    fun goBack()
    fun navigateBack()
    fun setTitle(title: String)
    fun close()
    fun setResultCode(resultCode: Int)
    fun openWebBrowser(url: String)
}

/** What the register view model asks of the register activity. */
interface RegisterMvpView : BaseView
