/*
 * On a get-cards internal error, clears the saved-card selection and list, notifies observers and
 * ends loading.
 */
package com.obvevex.teknosa.ui.payment.creditcard

class GetCardsInternalErrorAction(private val viewModel: CreditCardPaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.masterPassSelectedCreditCartPosition = -1

        viewModel.masterPassSavedCardList = null

        // The posted timestamp is only a change signal; setting value directly requires the main
        // thread.
        viewModel.masterPassSavedCardLiveData.value = System.currentTimeMillis()
        viewModel.navigator.hideLoading()
    }
}
