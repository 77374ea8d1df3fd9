/*
 * Backs the row for entering a new card, holding only its selected flag and reporting clicks to
 * the listener.
 */
package com.obvevex.teknosa.ui.payment.creditcard.savedcard

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.obvevex.teknosa.ui.base.BaseListener

class NewCardItemViewModel constructor(selected: Boolean, var listener: Listener?) :
    ViewModel() {

    var selected: ObservableField<Boolean> = ObservableField(selected)

    fun onClick(view: View) {

        view.requestFocus()
    }

    fun onItemClick() {
        // Marks this row at once, before the listener, if there is one, is called.
        selected.set(true)
        listener?.onNewCreditCardClick()
    }

    interface Listener : BaseListener {

        fun onNewCreditCardClick()
    }
}
