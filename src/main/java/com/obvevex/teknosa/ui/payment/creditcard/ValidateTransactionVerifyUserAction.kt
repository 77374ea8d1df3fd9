/*
 * Runs when transaction validation needs user verification. It hides loading, runs the optional
 * success handler, then passes the service result and validation type to the view model's
 * verification flow, so the handler always runs before verification starts.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceResult
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class ValidateTransactionVerifyUserAction(
    private val model: CreditCardPaymentViewModel,
    private val successHandler: (() -> Unit)?,
    private val result: ServiceResult?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        successHandler?.invoke()
        model.masterPassVerifyUser(result, validationType)
    }
}
