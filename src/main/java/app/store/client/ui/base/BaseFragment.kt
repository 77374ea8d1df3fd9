package app.store.client.ui.base

import androidx.fragment.app.Fragment

/**
 * A step of a screen's flow: [navigator] is the screen it reports to, [data] what it shows.
 * [onHostResume] runs whenever the step comes to the front (its own resume, the host's resume, or
 * the host's navigation calling onResume), so a step sets the screen's title and buttons there.
 */
abstract class BaseFragment<N, D> : Fragment() {
    var navigator: N? = null
    var data: D? = null

    open fun onHostResume() {}

    override fun onResume() {
        super.onResume()
        onHostResume()
    }
}
