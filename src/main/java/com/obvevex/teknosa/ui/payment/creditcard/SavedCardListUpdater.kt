package com.obvevex.teknosa.ui.payment.creditcard

import android.view.View
import com.obvevex.teknosa.ui.base.BaseItem

/**
 * Rebuilds the saved card list every time the observed value changes. The Long argument is
 * ignored.
 */
internal class SavedCardListUpdater(private val creditCardView: CreditCardPaymentView): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val masterPassSavedCardItemList = ArrayList<BaseItem>()

        // With no saved list, the adapter gets an empty list, the list is hidden and the manual
        // card fields are shown.
        if (creditCardView.viewModel.masterPassSavedCardList == null) {
            creditCardView.savedCardAdapter?.addItems(masterPassSavedCardItemList)
            creditCardView.binding.rvMPSavedCardList.visibility = View.GONE
            creditCardView.toggleShowableCreditCardFields(true)
        } else {
            // 101: saved card item type
            creditCardView.viewModel.masterPassSavedCardList?.forEachIndexed { index, card ->
                BaseItem(index, 101, index == creditCardView.viewModel.masterPassSelectedCreditCartPosition, card, creditCardView.viewModel).let {
                    masterPassSavedCardItemList.add(it)
                }
            }

            // 102: trailing "new card" item type
            BaseItem(masterPassSavedCardItemList.size, 102, masterPassSavedCardItemList.size == creditCardView.viewModel.masterPassSelectedCreditCartPosition, null, creditCardView.viewModel).let {
                masterPassSavedCardItemList.add(it)
            }

            creditCardView.savedCardAdapter?.addItems(masterPassSavedCardItemList)
            creditCardView.binding.rvMPSavedCardList.visibility = View.VISIBLE
        }
    }
}
