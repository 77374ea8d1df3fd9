/*
 * Builds one radio button per installment option from data, checked where the option is marked
 * selected. A tap marks only that option selected in the shared list, reports it through onChosen
 * and toggles the drawer shut.
 */
package app.store.client.ui.cart.checkout.payment.installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartFlowNavigator
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.FindAllInstallmentsResponse

/** The right-hand drawer: the installment options the API gave; a tap chooses one and closes it. */
class InstallmentDrawerFragment : BaseFragment<CartFlowNavigator, FindAllInstallmentsResponse.Response>() {
    /**
     * Not saved, so a recreated drawer has no callback; a tap then only updates the flags and
     * toggles the drawer.
     */
    var onChosen: ((FindAllInstallmentsResponse.InstallmentItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_installment_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be a RadioGroup, or this cast throws.
        val group = view as RadioGroup
        // With no options the group stays empty.
        val items = data?.installmentItems ?: return
        for (item in items) {
            val button = RadioButton(requireContext())
            button.text = getString(R.string.payment_installment, item.countForProvider, item.amount)
            // isSelected is the option's own flag, which the taps below keep current, so a rebuilt
            // view checks the last tap.
            button.isChecked = item.isSelected
            button.setOnClickListener {
                // Identity comparison, so exactly one item ends up selected even if two items hold
                // equal values.
                items.forEach { it.isSelected = it === item }
                onChosen?.invoke(item)
                navigator?.toggleDrawer()
            }
            group.addView(button)
        }
    }

    companion object {
        fun newInstance(
            navigator: CartFlowNavigator,
            installments: FindAllInstallmentsResponse.Response,
            onChosen: (FindAllInstallmentsResponse.InstallmentItem) -> Unit
        ): InstallmentDrawerFragment {
            val fragment = InstallmentDrawerFragment()
            fragment.navigator = navigator
            fragment.data = installments
            fragment.onChosen = onChosen
            return fragment
        }
    }
}
