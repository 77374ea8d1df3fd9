/*
 * Handles a direct-purchase success. A true result flag starts MasterPass payment with the
 * returned token unless only card info was wanted; otherwise the returned card goes either to
 * payment without MasterPass with the selected installment or, for a card-info call, to a
 * card-points request.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.DirectPurchaseResult

class DirectPurchaseSuccessAction(
    private val viewModel: CreditCardPaymentViewModel,
    private val result: DirectPurchaseResult?,
    private val callForJustCardInfo: Boolean?
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.hideLoading()
        if (result?.result == true) {
            if (callForJustCardInfo != true) {
                // A null token becomes an empty string rather than skipping this step.
                viewModel.setMasterPassPaymentProcess(result.token ?: "")
            }
        } else {
            // A null result or card does nothing beyond hiding loading.
            result?.card?.let {
                if (callForJustCardInfo != true) {
                    viewModel.navigator.onPaymentWithoutMasterPass(
                        it, viewModel.getSelectedInstallment()
                    )
                } else {
                    viewModel.navigator.getCreditCardCardPointsRequest(it)
                }
            }
        }
    }
}
