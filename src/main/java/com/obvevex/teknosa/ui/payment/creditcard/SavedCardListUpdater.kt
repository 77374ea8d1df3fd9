/*
 * Observer callback that ignores the value it receives and rebuilds the MasterPass saved card list
 * from the view model. A null list clears and hides the list and shows manual card entry.
 * Otherwise each card becomes an item, followed by one new-card item.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.view.View
import com.obvevex.teknosa.ui.base.BaseItem
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardAdapter

internal class SavedCardListUpdater(private val creditCardView: CreditCardPaymentView): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val masterPassSavedCardItemList = ArrayList<BaseItem>()

        // Only null opens the manual card fields; an empty non-null list takes the else branch and
        // shows just the new-card item.
        if (creditCardView.viewModel.masterPassSavedCardList == null) {
            creditCardView.savedCardAdapter?.addItems(masterPassSavedCardItemList)
            creditCardView.binding.rvMPSavedCardList.visibility = View.GONE
            creditCardView.toggleShowableCreditCardFields(true)
        } else {
            // Item indexes match list positions, so with two cards and
            // masterPassSelectedCreditCartPosition 2 no card is selected, and the trailing
            // new-card item at index 2 is.
            creditCardView.viewModel.masterPassSavedCardList?.forEachIndexed { index, card ->
                BaseItem(index, MasterPassSavedCardAdapter.MASTER_PASS_SAVED_CARD, index == creditCardView.viewModel.masterPassSelectedCreditCartPosition, card, creditCardView.viewModel).let {
                    masterPassSavedCardItemList.add(it)
                }
            }

            // The trailing "new card" item
            BaseItem(masterPassSavedCardItemList.size, MasterPassSavedCardAdapter.NEW_CARD, masterPassSavedCardItemList.size == creditCardView.viewModel.masterPassSelectedCreditCartPosition, null, creditCardView.viewModel).let {
                masterPassSavedCardItemList.add(it)
            }

            creditCardView.savedCardAdapter?.addItems(masterPassSavedCardItemList)
            creditCardView.binding.rvMPSavedCardList.visibility = View.VISIBLE
        }
    }
}
