/*
 * Handles a get-cards service error by response code. Invalid token stores GET_CARDS as the
 * redirection target and starts a new account check; user-not-found stores CHECK, starts the check
 * and also clears the saved cards; any other code, or a null error, clears the saved cards and
 * ends loading.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.response.ServiceError
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums

class GetCardsServiceErrorAction(
    private val error: ServiceError?,
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        when (error?.responseCode) {
            TSAMasterPassEnums.ErrorCodes.INVALID_TOKEN.code -> {
                CreditCardPaymentViewModel.masterPassRedirectionData = MasterPassRedirectionData(
                    redirectTo = TSAMasterPassEnums.RedirectionTypes.GET_CARDS
                )
                viewModel.navigator.checkMasterPassAccountRequest()
            }
            TSAMasterPassEnums.ErrorCodes.USER_NOT_FOUND.code -> {
                CreditCardPaymentViewModel.masterPassRedirectionData = MasterPassRedirectionData(
                    redirectTo = TSAMasterPassEnums.RedirectionTypes.CHECK
                )
                viewModel.navigator.checkMasterPassAccountRequest()
                // Position -1 marks no selected card, matching the null list set next.
                viewModel.masterPassSelectedCreditCartPosition = -1

                viewModel.masterPassSavedCardList = null

                viewModel.masterPassSavedCardLiveData.value = System.currentTimeMillis()
            }
            else -> {
                viewModel.masterPassSelectedCreditCartPosition = -1

                viewModel.masterPassSavedCardList = null

                viewModel.masterPassSavedCardLiveData.value = System.currentTimeMillis()
                // Only this branch hides loading; the redirect branches leave it for the account
                // check to end.
                viewModel.navigator.hideLoading()
            }
        }
    }
}
