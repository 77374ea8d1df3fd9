/*
 * Extends the flow contract with register, default-result and close calls for the cart's own step.
 */
package app.store.client.ui.cart

/** What the cart's own step asks of the cart screen besides the flow. */
interface CartNavigator : CartFlowNavigator {
    fun openRegister()
    fun setDefaultResult()
    fun closeScreen()
}
