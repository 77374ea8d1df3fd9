/*
 * Ends loading and hands the verify-user result to masterPassVerifyUser with LINK_MERCHANT, the
 * counterpart of the direct-purchase action's DIRECT_PURCHASE.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceResult
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class LinkCardToClientVerifyUserAction(
    private val viewModel: CreditCardPaymentViewModel,
    private val result: ServiceResult?
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.hideLoading()
        viewModel.masterPassVerifyUser(
            result,
            TSAMasterPassEnums.ValidationTypes.LINK_MERCHANT
        )
    }
}
