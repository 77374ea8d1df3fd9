/*
 * Shows a cart as one text row per entry, a total with tax and a checkout button, or only an
 * empty-state text when there is no cart or it has no entries. The cart and navigator are not
 * passed as arguments; newInstance sets them on the instance before the fragment is attached, and
 * BaseFragment exposes them as data and navigator. Checkout asks the navigator to open either
 * registration or the payment fragment, which gets the same cart object.
 */
package app.store.client.ui.cart.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.main.core.common.AppPreferences
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartNavigator
import app.store.client.ui.cart.checkout.payment.PaymentFragment
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.GetCartResponse

/** The cart handed to the screen: its entries and total, and the way on to checkout. */
class CartFragment : BaseFragment<CartNavigator, GetCartResponse.Response>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator?.setDefaultResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cart = data
        // A null cart and a cart with zero entries are treated alike: the empty text shows, and
        // the total and checkout button are hidden.
        val empty = cart == null || cart.entries.isEmpty()
        view.findViewById<View>(R.id.tv_cart_empty).visibility = if (empty) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_cart_total).visibility = if (empty) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.btn_cart_checkout).visibility = if (empty) View.GONE else View.VISIBLE
        // The null check is repeated so the compiler can smart-cast cart to non-null below, which
        // the empty flag alone would not allow.
        if (cart == null || empty) return
        val entries = view.findViewById<LinearLayout>(R.id.ll_cart_entries)
        for (entry in cart.entries) {
            val row = TextView(requireContext())
            // Arguments go in the order name, quantity, unit price, line total, all as
            // server-formatted strings, so no price is computed here.
            row.text = getString(R.string.cart_entry, entry.product.name, entry.quantity,
                entry.basePrice.formattedValue, entry.totalPrice.formattedValue)
            entries.addView(row)
        }
        view.findViewById<TextView>(R.id.tv_cart_total).text =
            getString(R.string.cart_total, cart.totalPriceWithTax.formattedValue)
        // The listener captures this cart, so checkout gets the same object the rows were built
        // from.
        view.findViewById<View>(R.id.btn_cart_checkout).setOnClickListener { checkout(cart) }
    }

    /** A guest is sent to register first; a logged-in user goes on to payment. */
    private fun checkout(cart: GetCartResponse.Response) {
        // With no navigator the click does nothing.
        val navigator = navigator ?: return
        // A missing preferences object counts as logged out, the same as a missing token.
        if (AppPreferences.get(requireContext())?.getUserToken() == null) {
            navigator.openRegister()
        } else {
            navigator.showFragment(PaymentFragment.newInstance(navigator, cart), PaymentFragment::class.java.name)
        }
    }

    /**
     * Runs on every host resume, not only on first show, so the title and the
     * close-instead-of-back buttons are applied again each time.
     */
    override fun onHostResume() {
        navigator?.setTitle(getString(R.string.cart_title))
        navigator?.hideBackButton()
        navigator?.showCloseButton()
    }

    companion object {
        fun newInstance(navigator: CartNavigator, cart: GetCartResponse.Response?): CartFragment {
            val fragment = CartFragment()
            fragment.navigator = navigator
            // A null cart is allowed; onViewCreated then shows the empty state.
            fragment.data = cart
            return fragment
        }
    }
}
