/*
 * The least a main-screen view model asks of its activity: progress control and a context.
 */
package app.core.main.ui.base

import android.content.Context

/** What a screen's view model may ask of its activity. */
interface BaseView {
    fun showProgress()
    fun hideProgress()

    /** The context the view model sends its requests with; an activity has it already. */
    fun getApplicationContext(): Context
}
