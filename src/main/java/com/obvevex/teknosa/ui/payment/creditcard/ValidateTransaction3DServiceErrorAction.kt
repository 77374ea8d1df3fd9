/*
 * Handles a service error from 3D transaction validation by choosing one of three outcomes from
 * the response code. The optional dismiss handler runs first in every case.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.response.ServiceError
import com.google.gson.Gson
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.utils.getStringResource

class ValidateTransaction3DServiceErrorAction(
    private val dialogDismissHandler: (() -> Unit)?,
    private val serviceError: ServiceError?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?,
    private val masterPassWebView: MasterPassWebView?,
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {

    override fun invoke() {
        dialogDismissHandler?.invoke()
        when (serviceError?.responseCode) {
            // Records a pending 3D validation, with its type and web view, as shared redirection
            // data before starting the account check.
            TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code -> {
                CreditCardPaymentViewModel.masterPassRedirectionData =
                    MasterPassRedirectionData(
                        TSAMasterPassEnums.RedirectionTypes.VALIDATE_TRANSACTION_3D,
                        validationType,
                        masterPassWebView = masterPassWebView
                    )
                viewModel.navigator.checkMasterPassAccountRequest()
            }
            // A retry code shows a fixed local message about an invalid 3D secure code instead of
            // the service's description.
            TSAMasterPassEnums.ErrorCodes.RETRY_3D.code -> {
                viewModel.showMasterPassErrorAlert(
                    getStringResource(viewModel.context, R.string.mp_error_invalid_3D_secure_code),
                    "validateTransaction3D.onServiceError: ${Gson().toJson(serviceError)}"
                )
            }
            else -> {
                viewModel.showMasterPassErrorAlert(
                    serviceError?.responseDesc,
                    "validateTransaction3D.onServiceError: ${Gson().toJson(serviceError)}"
                )
            }
        }
    }
}
