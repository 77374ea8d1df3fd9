/*
 * Turns a direct-purchase internal error into an alert. Loading ends first, the error code is
 * mapped to a message using the view model's context, and the Gson-serialized error goes along as
 * the second string.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class DirectPurchaseInternalErrorAction(private val viewModel: CreditCardPaymentViewModel, private val error: InternalError?) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.hideLoading()
        viewModel.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(viewModel.context.get(),
                error?.errorCode),
            "directPurchase.onInternalError: ${Gson().toJson(error)}"
        )
    }
}
