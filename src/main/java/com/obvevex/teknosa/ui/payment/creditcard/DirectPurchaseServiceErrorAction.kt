/*
 * Handles a direct-purchase service error by response code. An invalid token triggers a new
 * account check with loading still shown, while any other code, or a null error, ends loading and
 * alerts with the service description.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class DirectPurchaseServiceErrorAction(
    private val error: ServiceError?,
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        if (error?.responseCode == TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code) {
            // The target lives on the companion, so it is shared across instances and overwritten
            // by the next redirecting error.
            CreditCardPaymentViewModel.masterPassRedirectionData = MasterPassRedirectionData(
                redirectTo = TSAMasterPassEnums.RedirectionTypes.DIRECT_PURCHASE
            )
            viewModel.navigator.checkMasterPassAccountRequest()
        } else {
            viewModel.navigator.hideLoading()
            viewModel.showMasterPassErrorAlert(
                error?.responseDesc,
                "directPurchase.onServiceError: ${Gson().toJson(error)}"
            )
        }
    }
}
