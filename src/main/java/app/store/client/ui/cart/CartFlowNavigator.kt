/*
 * The cart screen's contract with its flow steps: toolbar state, moving forward and back, the
 * installment drawer, and the screen's result. Each step sets the toolbar from onHostResume and
 * reaches the next step through showFragment, with the step's class name as tag.
 */
package app.store.client.ui.cart

import app.store.client.ui.base.ActivityCallbacks
import app.store.client.ui.base.BaseFragment

/**
 * What every step of the cart flow asks of the cart screen: the toolbar, the next step, the
 * installment drawer and the screen's result.
 */
interface CartFlowNavigator : ActivityCallbacks {
    fun setTitle(title: String)
    fun showBackButton()
    fun hideBackButton()
    fun showCloseButton()
    fun hideCloseButton()
    fun showFragment(fragment: BaseFragment<*, *>, tag: String)
    fun navigateBack()
    fun setInstallmentDrawerFragment(drawerFragment: BaseFragment<*, *>)
    fun toggleDrawer()
    fun lockDrawer()
    fun setResultCode(resultCode: Int)
    fun finishWithOrderCode(orderCode: String?)
}
