/*
 * Connects the MasterPass card-deletion listener to the payment screen. Each of the three outcomes
 * wraps its data in a matching action object and posts it through the navigator's runOnUiThread.
 * It then logs the raw outcome as JSON. cardName and dialog are kept only to forward them to the
 * error actions.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.content.DialogInterface
import pelriren.masterpass.interfaces.DeleteCardListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.DeleteCardResult
import com.google.gson.Gson
import com.obvevex.teknosa.utils.TSAMPUtils

class DeleteCardCallback(
    private val viewModel: CreditCardPaymentViewModel,
    private val cardName: String?,
    private val dialog: DialogInterface?
) : DeleteCardListener {

    override fun onSuccess(result: DeleteCardResult?) {
        // The success action gets only the view model, so the result object itself is used just
        // for the log line.
        viewModel.navigator.runOnUiThread(DeleteCardSuccessAction(viewModel))
        TSAMPUtils.logger("deleteCard.onSuccess: ${Gson().toJson(result)}")
    }

    override fun onServiceError(error: ServiceError?) {
        viewModel.navigator.runOnUiThread(DeleteCardServiceErrorAction(error, cardName, viewModel))
        TSAMPUtils.logger("deleteCard.onServiceError: ${Gson().toJson(error)}")
    }

    override fun onInternalError(internalError: InternalError?) {
        viewModel.navigator.runOnUiThread(DeleteCardInternalErrorAction(viewModel, dialog, internalError))
        TSAMPUtils.logger("deleteCard.onInternalError: ${Gson().toJson(internalError)}")
    }
}
