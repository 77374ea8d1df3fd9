/*
 * Handles an internal deletion error on the UI thread. It stops the loading indicator and closes
 * the card dialog, then shows an alert whose text comes from the error code.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.content.Context
import android.content.DialogInterface
import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class DeleteCardInternalErrorAction(
    private val viewModel: CreditCardPaymentViewModel,
    private val dialog: DialogInterface?,
    private val internalError: InternalError?
) : () -> Unit {

    override fun invoke() {
        viewModel.navigator.hideLoading()
        // With a null dialog, only the loading indicator is hidden before the alert.
        dialog?.dismiss()
        val context = viewModel.context.get() as Context
        // The message is resolved from a possibly null error code, and the JSON string is passed
        // as the alert's second argument.
        viewModel.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(context, internalError?.errorCode),
            "deleteCard.onInternalError: ${Gson().toJson(internalError)}"
        )
    }
}
