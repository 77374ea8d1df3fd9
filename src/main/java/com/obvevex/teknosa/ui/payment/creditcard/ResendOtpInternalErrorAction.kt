/*
 * Runs when resending the OTP fails with an internal error. It hides loading, then shows an alert
 * looked up from the error code and logs the error as JSON tagged resendOtp.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.InternalError
import com.google.gson.Gson
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class ResendOtpInternalErrorAction(
    private val model: CreditCardPaymentViewModel,
    private val e: InternalError?
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        model.showMasterPassErrorAlert(
            getMasterPassInternalErrorMessagesWithCode(
                model.context.get(),
                e?.errorCode
            ), "resendOtp.onInternalError: ${Gson().toJson(e)}"
        )
    }
}
