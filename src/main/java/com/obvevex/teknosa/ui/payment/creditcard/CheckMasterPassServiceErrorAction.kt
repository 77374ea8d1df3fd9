/*
 * Handles a service error from the account check exactly as the internal-error case does: link
 * view hidden, card fields shown, loading ended.
 */
package com.obvevex.teknosa.ui.payment.creditcard

class CheckMasterPassServiceErrorAction(private val viewModel: CreditCardPaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isShowMasterPassLinkView.set(false)
        viewModel.navigator.toggleShowableCreditCardFields(true)
        viewModel.navigator.hideLoading()
    }
}
