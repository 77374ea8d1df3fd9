/*
 * Shows the placed order's code, and either opens the details step with the order and the chosen
 * installment or ends the flow with the code. The installment is held only to pass on. It is not
 * in the saved state, so after recreation the details step gets null and leaves the installment
 * line out.
 */
package app.store.client.ui.cart.completion.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartFlowNavigator
import app.store.client.ui.cart.completion.second.SecondCompletionFragment
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.FindAllInstallmentsResponse
import com.obvevex.teknosa.model.api.response.GetOrderResponse

/** The order is placed: its code, the way to its details, and the end of the flow with the code. */
class FirstCompletionFragment : BaseFragment<CartFlowNavigator, GetOrderResponse.Response>() {
    private var installment: FindAllInstallmentsResponse.InstallmentItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_completion_first, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // data?.code is null when the order is missing.
        view.findViewById<TextView>(R.id.tv_order_code).text = getString(R.string.completion_order_code, data?.code)
        view.findViewById<View>(R.id.btn_order_details).setOnClickListener {
            // Without a navigator the tap does nothing.
            val navigator = navigator ?: return@setOnClickListener
            navigator.showFragment(SecondCompletionFragment.newInstance(navigator, data, installment),
                SecondCompletionFragment::class.java.name)
        }
        // Ends the flow with the order's code, or with null if the order is missing.
        view.findViewById<View>(R.id.btn_completion_done).setOnClickListener { navigator?.finishWithOrderCode(data?.code) }
    }

    override fun onHostResume() {
        navigator?.setTitle(getString(R.string.completion_first_title))
        // No back button: the order is placed, so the toolbar no longer offers the payment step.
        navigator?.hideBackButton()
        navigator?.showCloseButton()
    }

    companion object {
        fun newInstance(
            navigator: CartFlowNavigator,
            order: GetOrderResponse.Response,
            installment: FindAllInstallmentsResponse.InstallmentItem
        ): FirstCompletionFragment {
            val fragment = FirstCompletionFragment()
            fragment.navigator = navigator
            fragment.data = order
            fragment.installment = installment
            return fragment
        }
    }
}
