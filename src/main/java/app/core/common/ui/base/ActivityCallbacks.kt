/*
 * Progress requests a view model can send to the activity hosting it.
 */
package app.core.common.ui.base

/** What a screen's view model may ask of its activity. */
interface ActivityCallbacks {
    fun showProgress()
    fun hideProgress()
}
