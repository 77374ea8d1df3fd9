/*
 * Turns one InstallmentItem into the display strings for an installment row and reports clicks
 * with the row position.
 */
package com.obvevex.teknosa.ui.payment.creditcard.installment

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.obvevex.teknosa.data.hybris.installment.InstallmentItem
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.utils.formatDecimalCurrency

class InstallmentItemViewModel constructor(
    var position: Int,
    var installment: InstallmentItem?,
    selected: Boolean,
    var listener: Listener?
) :
    ViewModel() {

    var selected: ObservableField<Boolean> = ObservableField(selected)
    var installmentCount: ObservableField<String>
    var monthlyAmount: ObservableField<String>
    var totalAmount: ObservableField<String>

    init {
        totalAmount = ObservableField()
        monthlyAmount = ObservableField()
        installmentCount = ObservableField()
        // Uses the fixed label when originalCount is 1. Otherwise, with countForProvider 6 and
        // additionalCount 3 the text is "6 + 3 Taksit", and with additionalCount 0 or null it is
        // "6 Taksit".
        installmentCount.set(
            if (installment?.originalCount == 1) "Tek Çekim" else
                if ((installment?.additionalCount ?: 0) > 0)
                    "${installment?.countForProvider} + ${installment?.additionalCount} Taksit"
                else
                    "${installment?.countForProvider} Taksit"

        )
        monthlyAmount.set(formatDecimalCurrency(installment?.amount))
        // Left null when there is no total amount, so the layout gets null instead of a formatted
        // value.
        totalAmount.set(if (installment?.totalAmount != null) formatDecimalCurrency(installment?.totalAmount) else null)
    }

    fun onItemClick() {
        // Marks only this row at once; other rows' flags change only through the adapter's reload.
        selected.set(true)
        listener?.onInstallmentSelectClick(position)
    }


    interface Listener : BaseListener {
        fun onInstallmentSelectClick(newPosition: Int)
    }
}
