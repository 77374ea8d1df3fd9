/*
 * Dismisses the optional dialog and then passes the service result and validation type to the view
 * model's masterPassVerifyUser, in that order. Null values are forwarded unchanged.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceResult
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class ValidateTransaction3DVerifyUserAction(
    private val dialogDismissHandler: (() -> Unit)?,
    private val viewModel: CreditCardPaymentViewModel,
    private val result: ServiceResult?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?
) : () -> Unit {

    override fun invoke() {
        dialogDismissHandler?.invoke()
        viewModel.masterPassVerifyUser(result, validationType)
    }
}
