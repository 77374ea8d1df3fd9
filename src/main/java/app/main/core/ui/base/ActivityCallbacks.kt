/*
 * getActivity may return null; the splash view model then skips its step.
 */
package app.main.core.ui.base

/** What a screen offers its view model: progress display and the screen itself. */
interface ActivityCallbacks {
    fun showProgress()
    fun hideProgress()
    fun getActivity(): BaseActivity<*, *>?
}
