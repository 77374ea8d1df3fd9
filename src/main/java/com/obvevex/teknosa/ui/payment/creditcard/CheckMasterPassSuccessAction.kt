/*
 * Applies the account-check result to the payment screen. It stores the raw status, maps it
 * through checkMasterPassAccountStatus and takes one of three paths: NOT_LINKING offers the link
 * view alongside manual entry, GET_CARDS goes on to fetch saved cards, and anything else falls
 * back to new-card entry.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.results.CheckMasterPassResult
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.utils.checkMasterPassAccountStatus

class CheckMasterPassSuccessAction(
    private val viewModel: CreditCardPaymentViewModel,
    private val checkMasterPassResult: CheckMasterPassResult?
) : () -> Unit {
    override fun invoke() {
        // Stored before branching, so the status is kept even when it maps to no known case; a
        // null result stores null.
        viewModel.masterPassAccountStatus.set(checkMasterPassResult?.accountStatus)
        when (checkMasterPassResult?.accountStatus?.checkMasterPassAccountStatus()) {
            TSAMasterPassEnums.CheckMasterPassResults.NOT_LINKING
            -> {
                viewModel.isShowMasterPassLinkView.set(true)
                viewModel.navigator.toggleShowableCreditCardFields(true)
                viewModel.navigator.hideLoading()
            }
            TSAMasterPassEnums.CheckMasterPassResults.GET_CARDS
            -> {

                // Loading stays shown because masterPassGetCards continues the flow, and its own
                // actions end it.
                viewModel.isShowMasterPassLinkView.set(false)
                viewModel.navigator.toggleShowableCreditCardFields(false)
                viewModel.masterPassGetCards()
            }
            else
            -> {
                // Also reached when the result or its status is null, since the when subject is
                // then null.
                viewModel.isShowMasterPassLinkView.set(false)
                viewModel.onNewCreditCardClick()
                viewModel.navigator.hideLoading()
            }
        }
    }
}
