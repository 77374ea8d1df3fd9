/*
 * Handles an internal error from 3D transaction validation. It runs the optional dialog-dismiss
 * handler, then shows an alert looked up from the error code, with the error logged as JSON.
 * Unlike the similar handlers, it never calls hideLoading.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class ValidateTransaction3DInternalErrorAction(
    private val dialogDismissHandler: (() -> Unit)?,
    private val model: CreditCardPaymentViewModel,
    private val e: InternalError?
) : () -> Unit {
    override fun invoke() {
        dialogDismissHandler?.invoke()
        model.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(
                model.context.get(),
                e?.errorCode
            ), "validateTransaction3D.onInternalError: ${Gson().toJson(e)}"
        )
    }
}
