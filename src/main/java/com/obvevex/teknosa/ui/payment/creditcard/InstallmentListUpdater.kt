/*
 * Observer callback that ignores the value it receives and rebuilds the installment list from the
 * view model, then hides the list when nothing was built.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.view.View
import com.obvevex.teknosa.ui.base.BaseItem

internal class InstallmentListUpdater(private val creditCardView: CreditCardPaymentView): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val installmentListItemList = ArrayList<BaseItem>()

        // Only the item whose index equals selectedInstallmentPosition is marked, so position 2
        // marks the third item; a null response adds nothing.
        creditCardView.viewModel.installmentResponse?.forEachIndexed { index, item ->
            BaseItem(index, 0, index == creditCardView.viewModel.selectedInstallmentPosition, item, creditCardView.viewModel).let {
                installmentListItemList.add(it)
            }
        }

        creditCardView.installmentAdapter?.addItems(installmentListItemList)

        creditCardView.binding.rvInstallmentList.visibility = if (installmentListItemList.isEmpty()) View.GONE else View.VISIBLE
    }
}
