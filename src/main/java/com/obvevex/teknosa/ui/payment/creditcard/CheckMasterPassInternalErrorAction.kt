/*
 * Handles an internal error from the MasterPass account check by hiding the link view, showing the
 * card-entry fields and ending loading.
 */
package com.obvevex.teknosa.ui.payment.creditcard

class CheckMasterPassInternalErrorAction(private val viewModel: CreditCardPaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isShowMasterPassLinkView.set(false)
        viewModel.navigator.toggleShowableCreditCardFields(true)
        viewModel.navigator.hideLoading()
    }
}
