/*
 * Builds the name, formatted number and icon shown for one saved card. It forwards select clicks
 * to the listener with the card's position and data, and delete clicks with the card's name.
 */
package com.obvevex.teknosa.ui.payment.creditcard.savedcard

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import pelriren.masterpass.data.MasterPassCard
import com.google.gson.Gson
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.checkBinNumberForCardGroup
import com.obvevex.teknosa.utils.formatCreditCardNumber
import com.obvevex.teknosa.utils.getCreditCardBinNumber

class MasterPassSavedCardItemViewModel constructor(
    var position: Int, var savedCard: MasterPassCard?, selected: Boolean,
    var listener: Listener?
) :
    ViewModel() {

    var selected: ObservableField<Boolean> = ObservableField(selected)
    var cardName: ObservableField<String>
    var cardNumber: ObservableField<String>
    var cardIcon: ObservableField<Int>

    init {
        cardName = ObservableField()
        cardNumber = ObservableField()
        cardIcon = ObservableField()
        // A missing card or name shows as an empty string, while a missing masked number leaves
        // cardNumber null.
        cardName.set(savedCard?.name ?: "")
        cardNumber.set(savedCard?.maskedPan?.let { formatCreditCardNumber(it) })

        // checkBinNumberForCardGroup runs even without a masked number and receives null in that
        // case; otherwise it gets getCreditCardBinNumber's result for the masked number.
        cardIcon.set(
            savedCard?.maskedPan?.let {
                it.getCreditCardBinNumber()
            }.checkBinNumberForCardGroup()
        )
    }

    fun onClick(view: View) {

        view.requestFocus()
    }

    fun onItemClick() {
        selected.set(true)
        listener?.onSavedCreditCardSelected(position, savedCard)
    }

    fun onItemDeleteClick() {
        // Logs the whole card as Gson JSON, though the listener receives only the card name.
        TSAMPUtils.logger("savedCard delete click on the payment page, cardData: " + Gson().toJson(savedCard))
        listener?.onSavedCreditCardDeleteClick(savedCard?.name)
    }

    interface Listener : BaseListener {

        fun onSavedCreditCardSelected(newPosition: Int, selectedSavedCard: MasterPassCard?)

        fun onSavedCreditCardDeleteClick(cardName: String?)
    }
}
