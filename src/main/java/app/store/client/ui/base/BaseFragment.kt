/*
 * Gives each flow step a navigator and a data value that survive recreation as far as the host
 * activity and the saved state allow, plus a single hook for coming to the front.
 */
package app.store.client.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A step of a screen's flow: [navigator] is the screen it reports to, [data] what it shows (kept
 * in the saved state when it is Parcelable, and a recreated step takes its activity as navigator).
 * [onHostResume] runs whenever the step comes to the front (its own resume, the host's resume, or
 * the host's navigation calling onResume), so a step sets the screen's title and buttons there.
 */
abstract class BaseFragment<N, D> : Fragment() {
    var navigator: N? = null
    var data: D? = null

    open fun onHostResume() {}

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills navigator only when a factory did not. The cast is unchecked, so a host that is
        // not an N fails at the first navigator call, not here.
        if (navigator == null) navigator = context as N
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores data only when nothing set it. A data value that is not Parcelable was never
        // saved, so it comes back null.
        if (data == null) data = savedInstanceState?.getParcelable<Parcelable>(DATA) as D?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (data as? Parcelable)?.let { outState.putParcelable(DATA, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the hook sees a resumed fragment.
        onHostResume()
    }

    companion object {
        private const val DATA = "data"
    }
}
