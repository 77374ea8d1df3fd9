/*
 * Finishes a successful purchase by hiding loading and passing the result's token to the view
 * model's payment step; a null result skips that step.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.PurchaseResult

class PurchaseSuccessAction(
    private val model: CreditCardPaymentViewModel,
    private val result: PurchaseResult?
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        result?.let { model.setMasterPassPaymentProcess(it.token) }
    }
}
