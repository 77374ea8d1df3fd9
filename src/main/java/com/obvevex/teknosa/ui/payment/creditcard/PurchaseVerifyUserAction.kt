/*
 * Runs when a purchase needs user verification. It hides loading, then hands the service result to
 * the view model's verification flow, marked as a purchase validation.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceResult
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class PurchaseVerifyUserAction(
    private val model: CreditCardPaymentViewModel,
    private val result: ServiceResult?
) : () -> Unit {
    override fun invoke() {
        model.navigator.hideLoading()
        model.masterPassVerifyUser(result, TSAMasterPassEnums.ValidationTypes.PURCHASE)
    }
}
