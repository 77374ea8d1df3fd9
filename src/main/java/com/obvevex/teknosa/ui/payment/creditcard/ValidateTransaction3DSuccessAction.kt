/*
 * On a successful 3D validation, passes the returned token to the payment process and then
 * dismisses the dialog. A null result skips the payment step.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.ValidateTransaction3DResult

class ValidateTransaction3DSuccessAction(
    private val result: ValidateTransaction3DResult?,
    private val dialogDismissHandler: (() -> Unit)?,
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {

    override fun invoke() {
        result?.let { viewModel.setMasterPassPaymentProcess(it.token) }
        dialogDismissHandler?.invoke()
    }
}
