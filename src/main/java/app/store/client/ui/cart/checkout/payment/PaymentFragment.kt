/*
 * Drives the payment step. The card's first six characters fetch installment options, which open
 * in the drawer, and the pick is kept in this fragment and shown on screen. Placing the order
 * requires a pick and sends the cart id, session token and terms box. On success it records an OK
 * result and moves to the first completion step with the order and the pick. Each request shows
 * progress on the navigator until its answer arrives.
 */
package app.store.client.ui.cart.checkout.payment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.main.core.common.AppPreferences
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartFlowNavigator
import app.store.client.ui.cart.checkout.payment.installment.InstallmentDrawerFragment
import app.store.client.ui.cart.completion.first.FirstCompletionFragment
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.request.FindAllInstallmentsRequest
import com.obvevex.teknosa.model.api.request.PostTransferRequest
import com.obvevex.teknosa.model.api.response.FindAllInstallmentsResponse
import com.obvevex.teknosa.model.api.response.GetCartResponse
import com.obvevex.teknosa.model.api.response.PostTransferResponse

/**
 * Checkout: the card number's first digits give the installment options, chosen in the right-hand
 * drawer; with the terms accepted the order is placed and the first completion step shows it.
 */
class PaymentFragment : BaseFragment<CartFlowNavigator, GetCartResponse.Response>() {
    /**
     * The drawer's last pick. It is not in the saved state, so after recreation it is null until a
     * new pick.
     */
    private var installment: FindAllInstallmentsResponse.InstallmentItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the cart's total with tax, taken from data.
        view.findViewById<TextView>(R.id.tv_payment_total).text =
            getString(R.string.cart_total, data?.totalPriceWithTax?.formattedValue)
        view.findViewById<View>(R.id.btn_installments).setOnClickListener { findInstallments() }
        view.findViewById<View>(R.id.btn_place_order).setOnClickListener { placeOrder() }
        // Fills the installment line at once, so with no pick yet it shows the no-installment
        // text.
        showInstallment()
    }

    private fun findInstallments() {
        // Without a navigator nothing is sent, since the progress and drawer calls need it.
        val navigator = navigator ?: return
        val request = FindAllInstallmentsRequest()
        request.sessionToken = token()
        request.cartId = data?.code ?: ""
        // Only the first six characters go out. For example, "4543123412341234" sends "454312",
        // and a shorter entry is sent whole.
        request.binNumber = requireView().findViewById<EditText>(R.id.et_card_number).text.toString().take(6)
        navigator.showProgress()
        api().send(request, FindAllInstallmentsResponse::class.java) { response ->
            navigator.hideProgress()
            // Any entry in errorList counts as a failure, even if a response body came with it.
            if (response.errorList.isNotEmpty()) {
                showError(response.getError())
            } else {
                // Clears an earlier message before the drawer opens.
                showError("")
                // The callback stores the pick and refreshes the installment line; it runs when a
                // row in the drawer is tapped.
                navigator.setInstallmentDrawerFragment(InstallmentDrawerFragment.newInstance(navigator, response.response) {
                    installment = it
                    showInstallment()
                })
                // Opens the drawer holding the new options; a tap there toggles it shut again.
                navigator.toggleDrawer()
            }
        }
    }

    private fun placeOrder() {
        val navigator = navigator ?: return
        // Copied to a local, so the value checked here is the same one handed to the completion
        // step.
        val chosen = installment
        if (chosen == null) {
            showError(getString(R.string.payment_no_installment))
            return
        }
        val request = PostTransferRequest()
        request.sessionToken = token()
        request.cartId = data?.code ?: ""
        // The server gets the box's state as it is; this code does not stop the order when the box
        // is unchecked.
        request.data.termsCheck = requireView().findViewById<CheckBox>(R.id.cb_terms).isChecked
        navigator.showProgress()
        api().send(request, PostTransferResponse::class.java) { response ->
            navigator.hideProgress()
            if (response.errorList.isNotEmpty()) {
                showError(response.getError())
            } else {
                // The OK result is recorded before the completion step is shown.
                navigator.setResultCode(Activity.RESULT_OK)
                // The completion step gets the server's order and the chosen installment, with the
                // class name as tag.
                navigator.showFragment(FirstCompletionFragment.newInstance(navigator, response.response, chosen),
                    FirstCompletionFragment::class.java.name)
            }
        }
    }

    private fun showInstallment() {
        val chosen = installment
        // Safe call on view: when no view exists yet or any more, nothing is shown and nothing
        // throws.
        view?.findViewById<TextView>(R.id.tv_installment)?.text = if (chosen == null) getString(R.string.payment_no_installment)
            else getString(R.string.payment_installment, chosen.countForProvider, chosen.amount)
    }

    private fun showError(message: String) {
        view?.findViewById<TextView>(R.id.tv_payment_error)?.text = message
    }

    /**
     * Falls back to "" when there are no settings or no stored token.
     */
    private fun token() = AppPreferences.get(requireContext())?.getUserToken() ?: ""

    private fun api() = ApiClient(requireContext())

    /**
     * Payment offers both going back to the cart and closing.
     */
    override fun onHostResume() {
        navigator?.setTitle(getString(R.string.payment_title))
        navigator?.showBackButton()
        navigator?.showCloseButton()
    }

    companion object {
        /**
         * Sets navigator and data directly; after recreation BaseFragment restores them from the
         * host and the saved state.
         */
        fun newInstance(navigator: CartFlowNavigator, cart: GetCartResponse.Response): PaymentFragment {
            val fragment = PaymentFragment()
            fragment.navigator = navigator
            fragment.data = cart
            return fragment
        }
    }
}
