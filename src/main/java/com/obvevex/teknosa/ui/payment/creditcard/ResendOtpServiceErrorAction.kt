/*
 * Handles a service error from resending the OTP. An invalid-token code saves a re-send
 * redirection holding the validation type, OTP message and both handlers, then starts the account
 * check. Any other code hides loading and shows the service's description with the validation type
 * logged.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class ResendOtpServiceErrorAction(
    private val e: ServiceError?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?,
    private val otpMessage: String?,
    private val successHandler: (() -> Unit)?,
    private val failHandler: (() -> Unit)?,
    private val model: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        if (e?.responseCode == TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code) {
            // The nulls fill redirection slots this flow has no value for. The handlers are only
            // stored, so neither runs here, and loading stays shown on this branch.
            CreditCardPaymentViewModel.masterPassRedirectionData =
                MasterPassRedirectionData(
                    TSAMasterPassEnums.RedirectionTypes.RE_SEND_OTP,
                    validationType,
                    null,
                    null,
                    otpMessage,
                    null,
                    successHandler,
                    failHandler
                )
            model.navigator.checkMasterPassAccountRequest()
        } else {
            model.navigator.hideLoading()
            model.showMasterPassErrorAlert(
                e?.responseDesc,
                "validationType: ${validationType?.name}, resendOtp.onServiceError: ${Gson().toJson(e)}"
            )
        }
    }
}
