/*
 * Runs when a purchase fails with an internal error. It hides loading, then shows an alert whose
 * message is looked up from the error code and logs the error as Gson JSON.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class PurchaseInternalErrorAction(
    private val model: CreditCardPaymentViewModel,
    private val e: InternalError?
) : () -> Unit {

    override fun invoke() {
        model.navigator.hideLoading()
        // A null error gives a null code, which is still passed to the lookup.
        model.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(
                model.context.get(),
                e?.errorCode
            ), "purchase.onInternalError: ${Gson().toJson(e)}"
        )
    }
}
