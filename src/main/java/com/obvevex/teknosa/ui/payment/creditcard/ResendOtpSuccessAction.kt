/*
 * After a successful OTP resend, runs the optional success handler and then hides loading; a null
 * handler is skipped.
 */
package com.obvevex.teknosa.ui.payment.creditcard

class ResendOtpSuccessAction(
    private val successHandler: (() -> Unit)?,
    private val model: CreditCardPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        successHandler?.invoke()
        model.navigator.hideLoading()
    }
}
