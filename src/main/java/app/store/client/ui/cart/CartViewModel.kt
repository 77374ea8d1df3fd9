package app.store.client.ui.cart

import androidx.lifecycle.ViewModel

/** The cart screen's view model, bound to its layout; the steps keep their own state. */
class CartViewModel : ViewModel()
