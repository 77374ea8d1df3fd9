/*
 * Turns a link-card internal error into an alert. Loading ends, the error code is mapped to a
 * message with the view model's context, and the Gson-serialized error goes along as the second
 * string.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class LinkCardToClientInternalErrorAction(private val viewModel: CreditCardPaymentViewModel, private val error: InternalError?) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.hideLoading()
        viewModel.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(viewModel.context.get(),
                error?.errorCode),
            "linkCardToClient.onInternalError: ${Gson().toJson(error)}"
        )
    }
}
