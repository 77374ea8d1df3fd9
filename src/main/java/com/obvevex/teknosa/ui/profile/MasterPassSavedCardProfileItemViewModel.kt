/*
 * Backs one saved-card row. The init block fills the observable name, the formatted number and the
 * card-group icon from the card's masked PAN. Swipe-open and delete actions go to the listener
 * with this row's position or card.
 */
package com.obvevex.teknosa.ui.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import pelriren.masterpass.data.MasterPassCard
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.utils.checkBinNumberForCardGroup
import com.obvevex.teknosa.utils.formatCreditCardNumber
import com.obvevex.teknosa.utils.getCreditCardBinNumber
import com.zerobranch.layout.SwipeLayout

class MasterPassSavedCardProfileItemViewModel(
    var position: Int,
    var savedCard: MasterPassCard?,
    selected: Boolean,
    var listener: Listener?
) : ViewModel(), SwipeLayout.SwipeActionsListener {

    var selected = ObservableField(selected)

    var cardName = ObservableField<String>()
    var cardNumber = ObservableField<String>()
    var cardIcon = ObservableField<Int>()

    init {
        cardName.set(savedCard?.name ?: "")
        cardNumber.set(formatCreditCardNumber(savedCard?.maskedPan))
        // A null card or PAN gives a null BIN, which still goes to checkBinNumberForCardGroup to
        // pick the icon.
        cardIcon.set(savedCard?.maskedPan?.getCreditCardBinNumber().checkBinNumberForCardGroup())
    }

    fun onItemDeleteClick() {
        listener?.onSavedCreditCardDeleteClick(savedCard)
    }

    override fun onClose() = Unit

    /**
     * Opening a row marks it selected and reports its position to the listener.
     */
    override fun onOpen(direction: Int, isContinuous: Boolean) = selected.set(true).also {
        listener?.swipedItemPosition(position)
    }

    fun onClick(view: View) {
        view.requestFocus()
    }

    interface Listener : BaseListener {
        fun swipedItemPosition(newPosition: Int)
        fun onSavedCreditCardDeleteClick(savedCard: MasterPassCard?)
    }
}
