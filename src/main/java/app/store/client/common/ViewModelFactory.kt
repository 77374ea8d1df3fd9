package app.store.client.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Hands out the one view model it was made with. */
class ViewModelFactory(private val viewModel: ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
