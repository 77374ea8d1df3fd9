/*
 * Inflates a step's layout for the fragment manager to attach. It reaches the host activity's view
 * model through the activity's ViewModelProvider on each access, so the steps and the activity
 * share one instance per class.
 */
package app.core.main.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A step of a screen hosted in its activity's body: [V] is the activity's view model, [C] the
 * callbacks the activity gives the step.
 */
abstract class BaseFragment<V : ViewModel, C : Any> : Fragment() {
    /**
     * Set by the creator before the fragment is added; if it is still null on attach, the host
     * activity is used.
     */
    var callbacks: C? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<V>

    /** The host activity's view model (already in its store). */
    protected val viewModel: V
        get() = ViewModelProvider(requireActivity()).get(getViewModelClass())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A step the system recreated (e.g. after a rotation) takes its activity as its callbacks again.
        @Suppress("UNCHECKED_CAST")
        if (callbacks == null) callbacks = context as C
    }

    /**
     * attachToRoot is false because the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)
}
