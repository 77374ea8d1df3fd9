/*
 * Handles a purchase service error by checking its response code. An invalid-token code stores a
 * purchase redirection and asks the navigator to check the account. Any other code hides loading
 * and shows the service's own description.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class PurchaseServiceErrorAction(
    private val e: ServiceError?,
    private val model: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        if (e?.responseCode == TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code) {
            // The redirection is stored through the class name rather than this model instance.
            // Loading is not hidden on this branch.
            CreditCardPaymentViewModel.masterPassRedirectionData =
                MasterPassRedirectionData(
                    TSAMasterPassEnums.RedirectionTypes.PURCHASE
                )
            model.navigator.checkMasterPassAccountRequest()
        } else {
            model.navigator.hideLoading()
            model.showMasterPassErrorAlert(
                e?.responseDesc,
                "purchase.onServiceError: ${Gson().toJson(e)}"
            )
        }
    }
}
