/*
 * Handles a service error from transaction validation. An invalid-token code stores a
 * validate-transaction redirection with the validation type, OTP field and handlers, then starts
 * the account check. Any other code hides loading and shows the service's description, logged with
 * the validation type.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class ValidateTransactionServiceErrorAction(
    private val e: ServiceError?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?,
    private val masterPassEditTextOTP: MasterPassEditText?,
    private val successHandler: (() -> Unit)?,
    private val failHandler: (() -> Unit)?,
    private val model: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        if (e?.responseCode == TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code) {
            // Here the OTP edit text fills the third slot, where the re-send flow passes null. The
            // handlers are kept for later rather than run now, and loading stays shown.
            CreditCardPaymentViewModel.masterPassRedirectionData =
                MasterPassRedirectionData(
                    TSAMasterPassEnums.RedirectionTypes.VALIDATE_TRANSACTION,
                    validationType,
                    masterPassEditTextOTP,
                    null,
                    null,
                    null,
                    successHandler,
                    failHandler
                )
            model.navigator.checkMasterPassAccountRequest()
        } else {
            model.navigator.hideLoading()
            model.showMasterPassErrorAlert(
                e?.responseDesc,
                "validationType: ${validationType?.name}, validateTransaction.onServiceError: ${Gson().toJson(e)}"
            )
        }
    }
}
