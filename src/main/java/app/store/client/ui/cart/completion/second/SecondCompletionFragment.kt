/*
 * Lists the order as text lines joined by newlines: the code, one line per entry, the total, then
 * the installment when one was passed. Done ends the flow with the order code.
 */
package app.store.client.ui.cart.completion.second

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartFlowNavigator
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.FindAllInstallmentsResponse
import com.obvevex.teknosa.model.api.response.GetOrderResponse

/** The placed order's details: its code, entries, total and installment; ends the flow with the code. */
class SecondCompletionFragment : BaseFragment<CartFlowNavigator, GetOrderResponse.Response>() {
    private var installment: FindAllInstallmentsResponse.InstallmentItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_completion_second, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val order = data
        val lines = ArrayList<String>()
        lines.add(getString(R.string.completion_order_code, order?.code))
        // Each entry line shows name, quantity (0 when missing), unit price and total price. For
        // example, two entries plus an installment give five lines: code, two entries, total and
        // installment.
        order?.entries?.forEach {
            lines.add(getString(R.string.cart_entry, it.product?.name, it.quantity ?: 0,
                it.basePrice?.formattedValue, it.totalPrice?.formattedValue))
        }
        // Uses the order's totalPrice field.
        lines.add(getString(R.string.cart_total, order?.totalPrice?.formattedValue))
        // Skipped when the installment is null, as it is after a recreation.
        installment?.let { lines.add(getString(R.string.payment_installment, it.countForProvider, it.amount)) }
        // One TextView holds the whole summary.
        view.findViewById<TextView>(R.id.tv_order_summary).text = lines.joinToString("\n")
        view.findViewById<View>(R.id.btn_completion_done).setOnClickListener { navigator?.finishWithOrderCode(order?.code) }
    }

    override fun onHostResume() {
        navigator?.setTitle(getString(R.string.completion_second_title))
        // Like the first step: no back button, and a close button.
        navigator?.hideBackButton()
        navigator?.showCloseButton()
    }

    companion object {
        fun newInstance(
            navigator: CartFlowNavigator,
            order: GetOrderResponse.Response?,
            installment: FindAllInstallmentsResponse.InstallmentItem?
        ): SecondCompletionFragment {
            val fragment = SecondCompletionFragment()
            fragment.navigator = navigator
            // order may be null; the list then has no entry lines.
            fragment.data = order
            fragment.installment = installment
            return fragment
        }
    }
}
