/*
 * Handles an internal error from transaction validation. It hides loading, looks up a message from
 * the error code, and shows it with a log string naming the validation type.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class ValidateTransactionInternalErrorAction(
    private val model: CreditCardPaymentViewModel,
    private val e: InternalError?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?,
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        val message = getMasterPassInternalErrorMessagesWithCode(
            model.context.get(),
            e?.errorCode
        )
        // With a null validation type the log reads "validationType: null", because
        // validationType?.name is null and a string template prints null as that text.
        model.showMasterPassErrorAlert(
            message,
            "validationType: ${validationType?.name}, validateTransaction.onInternalError: ${Gson().toJson(e)}"
        )
    }
}
