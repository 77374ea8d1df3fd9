/*
 * Returns the one view model it was built with on every call. modelClass is ignored, so callers
 * must ask for that view model's own class.
 */
package app.main.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Hands ViewModelProvider the view model the screen already made. */
class ViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
