/*
 * Handles a service error from card deletion. An invalid-token response triggers a new account
 * check instead of an alert, and any other response shows the service description.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class DeleteCardServiceErrorAction(
    private val serviceError: ServiceError?,
    private val cardName: String?,
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {

    override fun invoke() {
        // A null error or any other code falls to the else branch.
        if (serviceError?.responseCode == TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code) {
            // The pending deletion and its card name go into a field shared on the view model's
            // companion, so the deletion can be found after the account check.
            CreditCardPaymentViewModel.masterPassRedirectionData =
                MasterPassRedirectionData(
                    TSAMasterPassEnums.RedirectionTypes.DELETE_CARD,
                    cardName = cardName
                )
            viewModel.navigator.checkMasterPassAccountRequest()
        } else {
            // Loading is hidden only on the alert path, while the token path leaves it running for
            // the account check.
            viewModel.navigator.hideLoading()
            viewModel.showMasterPassErrorAlert(
                serviceError?.responseDesc,
                "deleteCard.onServiceError: ${Gson().toJson(serviceError)}"
            )
        }
    }
}
