/*
 * Runs the cart checkout flow in one activity. A FragNavController with a single root tab stacks
 * fragments in the cart container, starting from a CartFragment built from the "cart" parcelable
 * extra. Fragments call back through the navigator interfaces to switch toolbar buttons, set the
 * title, show progress, push screens and choose the activity result. An installment fragment sits
 * in a right-hand drawer only while the drawer is open. It is tagged by its class name so that
 * back handling and the drawer listener can find it on the back stack. The drawer listener is
 * attached only by setInstallmentDrawerFragment, so the lateinit fragment is assigned before any
 * slide event reads it.
 */
package com.obvevex.teknosa.ui.cart

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.GetCartResponse
import com.obvevex.teknosa.ui.register.RegisterActivity

import app.main.core.BR
import app.store.client.ViewIds
import app.main.core.common.ViewModelFactory
import app.store.client.databinding.ActivityCartBinding
import app.store.client.ui.base.ActivityCallbacks
import app.store.client.ui.base.BaseActivity
import app.store.client.ui.base.BaseFragment
import app.store.client.ui.cart.CartFlowNavigator
import app.store.client.ui.cart.CartNavigator
import app.store.client.ui.cart.CartViewModel
import app.store.client.ui.cart.checkout.payment.installment.InstallmentDrawerFragment
import app.store.client.ui.cart.completion.first.FirstCompletionFragment
import app.store.client.ui.cart.completion.second.SecondCompletionFragment
import app.store.client.ui.cart.overview.CartFragment

import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

class CartActivity : BaseActivity<CartViewModel, ActivityCartBinding>(), CartNavigator, CartFlowNavigator,
    FragNavController.RootFragmentListener, FragNavController.TransactionListener {
    override val bindingVariable: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = R.layout.activity_cart

    // Only one root fragment (index 0) is provided by getRootFragment(index).
    override val numberOfRootFragments: Int
        get() = 1

    override val mvpView: BaseActivity<*, *>
        get() = this
    override val navigator: ActivityCallbacks
        get() = this

    override fun clearState() {}
    private lateinit var toolBar: Toolbar
    private var closeButton: ConstraintLayout? = null
    private var backButton: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var cart: GetCartResponse.Response? = null
    private lateinit var installmentDrawerFragment: BaseFragment<*, *>
    /**
     * True from the first non-zero slide offset until the offset returns to zero. This keeps the
     * listener from committing a fragment transaction on every slide event.
     */
    private var drawerContentShown = false
    /**
     * setDefaultResult() reports this unless setResultCode() or finishWithOrderCode() set a result
     * instead.
     */
    private var resultCode = RESULT_FIRST_USER
    private var viewModel: CartViewModel = CartViewModel()
    private var viewModelFactory: ViewModelProvider.Factory = ViewModelFactory(viewModel)
    /**
     * Built at construction on supportFragmentManager, so every pushed fragment lands in the
     * fl_cart container.
     */
    private val fragmentNavigator = FragNavController(supportFragmentManager, R.id.fl_cart)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locked closed, the user cannot swipe the drawer open. DrawerLayout still lets
        // toggleDrawer open it from code.
        lockDrawer()

        if (intent != null) {
            // Stays null when the extra is missing, and is passed unchanged to CartFragment.
            cart = intent.getParcelableExtra("cart")
        }

        toolBar = mDataBinding!!.rlHeaderCart.findViewById(ViewIds.toolbar_cart)
        closeButton = toolBar.findViewById(ViewIds.iv_toolbar_cart_close_button)
        backButton = toolBar.findViewById(ViewIds.iv_toolbar_back_button)
        titleView = toolBar.findViewById(ViewIds.tv_cart_title)
        // Listeners are set before initialize so that the root tab is created through
        // getRootFragment. With createEager false, the root is built only when its tab is shown.
        fragmentNavigator.transactionListener = this
        fragmentNavigator.rootFragmentListener = this
        fragmentNavigator.createEager = false

        fragmentNavigator.fragNavLogger = object : FragNavLogger {
            override fun error(message: String, throwable: Throwable) {
            }
        }

        val builder: FragNavTransactionOptions.Builder = FragNavTransactionOptions.newBuilder()
        builder.customAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        )

        fragmentNavigator.defaultTransactionOptions = builder.build()

        // Fragments below the top are hidden rather than removed, so their views stay alive when
        // they are shown again.
        fragmentNavigator.fragmentHideStrategy = FragNavController.HIDE
        // With one tab there is nothing to switch to, so the switch callback does nothing.
        fragmentNavigator.navigationStrategy = UniqueTabHistoryStrategy(object : FragNavSwitchController {
            override fun switchTab(index: Int, options: FragNavTransactionOptions?) {
            }
        })
        // Restores the stack from savedInstanceState when one exists, then switchTab(0) shows the
        // root.
        fragmentNavigator.initialize(0, savedInstanceState)

        fragmentNavigator.switchTab(0)

        // The toolbar back arrow runs the same logic as the system back key.
        backButton?.setOnClickListener { onBackPressed() }

        // Finishes without setting a new result, so any result set earlier by setResultCode or
        // setDefaultResult is returned.
        closeButton?.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Lets the visible fragment react each time the activity comes back to the foreground.
        val fragment = fragmentNavigator.currentFrag
        if (fragment is BaseFragment<*, *>) {
            fragment.onHostResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentNavigator.onSaveInstanceState(outState)
    }

    override fun getRootFragment(index: Int): Fragment {
        // Index 0 is the only root, matching numberOfRootFragments returning 1. Any other index throws.
        return if (index == 0) {
            CartFragment.newInstance(
                this,
                cart
            )
        } else {
            throw IllegalStateException("Need to send an index that we know")
        }
    }

    /**
     * Stored as well as applied, so a later setDefaultResult reports the same code.
     */
    override fun setResultCode(resultCode: Int) {
        this.resultCode = resultCode
        setResult(resultCode)
    }

    override fun openRegister() {
        val intent = Intent(this, RegisterActivity::class.java)
        startActivity(intent)
    }

    // Shows the installment fragment while the drawer slides open and pops it again once the drawer is fully closed.
    private val drawerListener = object : DrawerLayout.DrawerListener {
        // slideOffset runs from 0 (closed) to 1 (open). Opening through 0.1, 0.5 and 1 commits the
        // replace once, at 0.1. Closing back to 0 pops the entry, but only if it is still on top.
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            if (slideOffset == 0f && drawerContentShown) {
                drawerContentShown = false
                if (supportFragmentManager.backStackEntryCount > 0) {
                    val topEntry =
                        supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                    // Class.toString() gives "class " plus the full name. This matches the tag
                    // written below only when installmentDrawerFragment is an
                    // InstallmentDrawerFragment instance.
                    if (topEntry.name == InstallmentDrawerFragment::class.java.toString()) {
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
            } else if (slideOffset != 0f && !drawerContentShown) {
                drawerContentShown = true
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    drawerContainerId,
                    installmentDrawerFragment,
                    installmentDrawerFragment.javaClass.toString()
                )
                // The back-stack name equals the tag, which is how onBackPressed and the closing
                // branch recognise this entry.
                fragmentTransaction.addToBackStack(installmentDrawerFragment.javaClass.toString())
                fragmentTransaction.commit()
            }
        }

        override fun onDrawerOpened(drawerView: View) {

        }

        override fun onDrawerClosed(drawerView: View) {

        }

        override fun onDrawerStateChanged(newState: Int) {

        }

    }

    val drawerContainerId: Int
        get() {
            // Throws if the binding or the drawer is null. It returns the id of the frame inside
            // the drawer that holds the installment fragment.
            val drawerView = mDataBinding!!.dlCardInstallments!!
            val frameLayout = drawerView.findViewById<FrameLayout>(ViewIds.fr_drawer_layout)
            return frameLayout.id
        }

    override fun showBackButton() {
        backButton?.visibility = View.VISIBLE
    }

    override fun hideBackButton() {
        backButton?.visibility = View.GONE
    }

    override fun showCloseButton() {
        closeButton?.visibility = View.VISIBLE
    }

    override fun hideCloseButton() {
        closeButton?.visibility = View.GONE
    }

    override fun setTitle(title: String) {
        titleView?.text = title
    }

    /**
     * Returns RESULT_OK with an "orderCode" extra, which may be null, instead of the stored
     * resultCode.
     */
    override fun finishWithOrderCode(orderCode: String?) {
        val result = Intent()
        result.putExtra("orderCode", orderCode)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * handleBackPressed gets the first chance. Next, an installment entry on top closes an open
     * drawer, or else pops the navigator and falls back to the default back action at its root.
     * Otherwise completion screens finish the activity, and every other screen pops one level,
     * finishing at the root.
     */
    override fun onBackPressed() {
        if (!handleBackPressed()) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                when (supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name) {
                    InstallmentDrawerFragment::class.java.toString() -> {
                        if (mDataBinding?.dlCardInstallments?.isDrawerOpen(Gravity.RIGHT) == true) {
                            mDataBinding?.dlCardInstallments?.closeDrawer(Gravity.RIGHT)
                            return
                        } else if (!fragmentNavigator.popFragment()) {
                            super.onBackPressed()
                        }
                        return
                    }
                }
            }

            // Completion screens never step back into checkout; they finish with RESULT_OK and no
            // order code.
            if (fragmentNavigator.currentFrag is SecondCompletionFragment || fragmentNavigator.currentFrag is FirstCompletionFragment) {
                finishWithOrderCode(null)
            } else if (!fragmentNavigator.popFragment()) {
                finishWithOrderCode(null)
            }
        }
    }

    override fun hideProgress() {
        mDataBinding?.progressBar?.let { super.hideProgressView(it) }


    }

    override fun showProgress() {
        mDataBinding?.progressBar?.let { super.showProgressView(it) }
    }

    override fun toggleDrawer() {
        if (mDataBinding!!.dlCardInstallments!!.isDrawerOpen(Gravity.RIGHT)) {
            mDataBinding!!.dlCardInstallments!!.closeDrawer(Gravity.RIGHT)
        } else {
            mDataBinding!!.dlCardInstallments!!.openDrawer(Gravity.RIGHT)
        }
    }

    override fun setDefaultResult() {
        setResult(resultCode)
    }

    override fun closeScreen() {
        finish()
    }

    override fun lockDrawer() {
        mDataBinding!!.dlCardInstallments.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Removing before adding keeps repeated calls from registering the listener twice.
     */
    override fun setInstallmentDrawerFragment(drawerFragment: BaseFragment<*, *>) {
        installmentDrawerFragment = drawerFragment
        mDataBinding?.dlCardInstallments?.removeDrawerListener(drawerListener)
        mDataBinding?.dlCardInstallments?.addDrawerListener(drawerListener)
    }

    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Exceptions from the push are printed and swallowed, so a failed push leaves the current
     * screen in place.
     */
    fun addFragment(mainFragment: BaseFragment<*, *>, tag: String) {
        try {
            fragmentNavigator.pushFragment(mainFragment)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun showFragment(fragment: BaseFragment<*, *>, tag: String) {
        try {
            val containerId = mDataBinding!!.flCart.id
            addFragment(fragment, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Calls onResume on each fragment the navigator pushes, pops or replaces.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
        fragment?.onResume()
    }

    /**
     * Tab transactions are forwarded the same way, so the root also gets onResume when shown.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
        fragment?.onResume()
    }

    /**
     * The factory wraps the viewModel field instance, so the provider hands back that object and
     * not a fresh CartViewModel.
     */
    override fun obtainViewModel(): CartViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CartViewModel::class.java)
    }
}
