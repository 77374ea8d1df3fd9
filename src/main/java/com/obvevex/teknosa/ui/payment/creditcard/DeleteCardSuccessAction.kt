/*
 * After a deletion succeeds, reloads the card list through the view model.
 */
package com.obvevex.teknosa.ui.payment.creditcard

class DeleteCardSuccessAction(
    private val viewModel: CreditCardPaymentViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.masterPassGetCards()
    }
}
