/*
 * Lets view models and flow steps show and hide the screen's progress without holding the activity
 * type.
 */
package app.store.client.ui.base

/** What a screen's view model and fragments may ask of their activity. */
interface ActivityCallbacks {
    fun showProgress()
    fun hideProgress()
}
