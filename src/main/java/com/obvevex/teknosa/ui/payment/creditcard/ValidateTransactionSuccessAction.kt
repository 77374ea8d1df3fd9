/*
 * After transaction validation succeeds, hides loading, runs the optional success handler, then
 * acts on the validation type. A link-merchant validation calls the view model's checkMasterPass,
 * and the other named types stop there.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.ValidateTransactionResult
import com.google.gson.Gson
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode

class ValidateTransactionSuccessAction(
    private val model: CreditCardPaymentViewModel,
    private val successHandler: (() -> Unit)?,
    private val validationType: TSAMasterPassEnums.ValidationTypes?,
    private val result: ValidateTransactionResult?
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        successHandler?.invoke()
        // Purchase, direct-purchase and complete-register need no follow-up here. Any other value,
        // including a null type, reaches else and shows a message looked up with a null code, with
        // the result logged as JSON.
        when (validationType) {
            TSAMasterPassEnums.ValidationTypes.LINK_MERCHANT -> model.checkMasterPass()
            TSAMasterPassEnums.ValidationTypes.PURCHASE -> { /* nothing to do */
            }
            TSAMasterPassEnums.ValidationTypes.DIRECT_PURCHASE -> { /* nothing to do */
            }
            TSAMasterPassEnums.ValidationTypes.COMPLETE_REGISTER -> { /* nothing to do */
            }
            else -> model.showMasterPassErrorAlert(
                getMasterPassInternalErrorMessagesWithCode(
                    model.context.get(),
                    null
                ), "validateTransaction.onSuccess not found validationType : ${Gson().toJson(result)}"
            )
        }

    }
}
