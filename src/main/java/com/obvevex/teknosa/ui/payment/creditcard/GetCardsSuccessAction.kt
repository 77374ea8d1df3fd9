/*
 * Applies fetched saved cards. With at least one card it selects the first, publishes the list,
 * hides the manual card fields, requests installments and BIN info for that card's BIN and marks
 * the payment status changed; with none, or a null result, it clears selection and list and shows
 * the card fields.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.GetCardsResult
import com.obvevex.teknosa.utils.getCreditCardBinNumber

class GetCardsSuccessAction(
    private val viewModel: CreditCardPaymentViewModel,
    private val result: GetCardsResult?
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.hideLoading()
        if (!result?.cards.isNullOrEmpty()) {
            viewModel.isSelectedSavedCard.set(true)
            // Index 0 matches cards[0], whose BIN drives the requests below.
            viewModel.masterPassSelectedCreditCartPosition = 0
            viewModel.masterPassSavedCardList = result?.cards

            viewModel.masterPassSavedCardLiveData.value = System.currentTimeMillis()

            viewModel.navigator.toggleShowableCreditCardFields(false)

            // If the first card has no maskedPan or no BIN is derived, both requests are skipped,
            // yet the status still turns true.
            result?.cards?.get(0)?.maskedPan?.getCreditCardBinNumber()?.let {
                viewModel.fetchFindAllInstallment(binNumber = it, isShowLoading = false, isMasterPass = true)
                viewModel.getBinInfoRequest(binNumber = it, isShowLoading = false, isSavedCard = true)
            }

            viewModel.navigator.togglePaymentStatusChanged(true)
        } else {
            viewModel.masterPassSelectedCreditCartPosition = -1

            viewModel.masterPassSavedCardList = null

            viewModel.masterPassSavedCardLiveData.value = System.currentTimeMillis()

            viewModel.navigator.toggleShowableCreditCardFields(true)
            viewModel.navigator.togglePaymentStatusChanged(false)

        }
    }
}
