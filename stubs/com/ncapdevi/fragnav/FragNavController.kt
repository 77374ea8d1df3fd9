/*
 * Stand-in for the FragNav fragment-navigation library (com.ncapdevi:frag-nav), which is not served
 * here. Written from CartActivity's calls only: root fragments from a listener, one fragment stack
 * per root ("tab") kept by tag on a FragmentManager container, push, pop (false at a root when the
 * navigation strategy has no tab to go back to), switch, the current fragment, saved state, default
 * transaction options with four animations, a transaction listener and an error logger.
 */
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var fragNavLogger: FragNavLogger? = null
    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    /** Decides what a pop at a root does; without one such a pop throws. */
    var navigationStrategy: NavigationStrategy? = null
    /**
     * Any value but HIDE detaches here; FragNav also has REMOVE and
     * DETACH_ON_NAVIGATE_HIDE_ON_SWITCH, which this stub treats as DETACH.
     */
    var fragmentHideStrategy = DETACH
    /** Adds every root fragment at initialize, not only the selected one. */
    var createEager = false

    private val stacks = ArrayList<ArrayList<String>>()
    private var currentIndex = 0
    private var nextTag = 0

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentIndex)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) }

    fun initialize(index: Int = TAB1, savedInstanceState: Bundle? = null) {
        val listener = rootFragmentListener ?: throw IllegalStateException("No root fragment listener set")
        stacks.clear()
        val saved = savedInstanceState?.getBundle(STATE)
        if (saved != null) {
            currentIndex = saved.getInt("index")
            nextTag = saved.getInt("nextTag")
            for (i in 0 until listener.numberOfRootFragments) stacks.add(saved.getStringArrayList("stack$i") ?: ArrayList())
            navigationStrategy?.onSwitch(currentIndex)
            return
        }
        repeat(listener.numberOfRootFragments) { stacks.add(ArrayList()) }
        currentIndex = index
        val transaction = begin(null, false)
        for (i in stacks.indices) {
            if (i != index && !createEager) continue
            val root = listener.getRootFragment(i)
            add(transaction, i, root)
            if (i != index) hide(transaction, root)
        }
        commit(transaction)
        navigationStrategy?.onSwitch(index)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = null) {
        if (index !in stacks.indices) throw IndexOutOfBoundsException("No root fragment at $index")
        if (index == currentIndex && stacks[index].isNotEmpty()) return
        val transaction = begin(transactionOptions, false)
        currentFrag?.let { hide(transaction, it) }
        currentIndex = index
        val shown = currentFrag
        if (shown == null) add(transaction, index, rootFragmentListener!!.getRootFragment(index)) else show(transaction, shown)
        commit(transaction)
        navigationStrategy?.onSwitch(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = null) {
        if (fragment == null) return
        val transaction = begin(transactionOptions, false)
        currentFrag?.let { hide(transaction, it) }
        add(transaction, currentIndex, fragment)
        commit(transaction)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.PUSH)
    }

    /** Pops the current stack; at its root the navigation strategy answers (false: nothing to go back to). */
    fun popFragment(transactionOptions: FragNavTransactionOptions? = null): Boolean {
        val stack = stacks[currentIndex]
        if (stack.size <= 1) {
            val strategy = navigationStrategy
                ?: throw UnsupportedOperationException("The root fragment cannot be popped")
            return strategy.popTab()
        }
        val transaction = begin(transactionOptions, true)
        fragmentManager.findFragmentByTag(stack.removeAt(stack.size - 1))?.let { transaction.remove(it) }
        currentFrag?.let { show(transaction, it) }
        commit(transaction)
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    fun onSaveInstanceState(outState: Bundle) {
        val state = Bundle()
        state.putInt("index", currentIndex)
        state.putInt("nextTag", nextTag)
        stacks.forEachIndexed { i, stack -> state.putStringArrayList("stack$i", stack) }
        outState.putBundle(STATE, state)
    }

    private fun begin(options: FragNavTransactionOptions?, pop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        val animations = options ?: defaultTransactionOptions
        if (animations != null) {
            if (pop) transaction.setCustomAnimations(animations.popEnterAnimation, animations.popExitAnimation)
            else transaction.setCustomAnimations(animations.enterAnimation, animations.exitAnimation,
                animations.popEnterAnimation, animations.popExitAnimation)
        }
        return transaction
    }

    private fun add(transaction: FragmentTransaction, index: Int, fragment: Fragment) {
        val tag = "${fragment.javaClass.name}${nextTag++}"
        transaction.add(containerId, fragment, tag)
        stacks[index].add(tag)
    }

    private fun hide(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) transaction.hide(fragment) else transaction.detach(fragment)
    }

    private fun show(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == HIDE) transaction.show(fragment) else transaction.attach(fragment)
    }

    private fun commit(transaction: FragmentTransaction) {
        transaction.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            fragNavLogger?.error("Unable to execute the fragment transaction", e)
        }
    }

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    companion object {
        const val TAB1 = 0
        const val DETACH = 0
        const val HIDE = 1
        private const val STATE = "com.ncapdevi.fragnav.FragNavController"
    }
}

interface FragNavLogger {
    fun error(message: String, throwable: Throwable)
}

interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}

class FragNavTransactionOptions private constructor(builder: Builder) {
    val enterAnimation = builder.enterAnimation
    val exitAnimation = builder.exitAnimation
    val popEnterAnimation = builder.popEnterAnimation
    val popExitAnimation = builder.popExitAnimation

    class Builder {
        internal var enterAnimation = 0
        internal var exitAnimation = 0
        internal var popEnterAnimation = 0
        internal var popExitAnimation = 0

        fun customAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): Builder {
            enterAnimation = enter
            exitAnimation = exit
            popEnterAnimation = popEnter
            popExitAnimation = popExit
            return this
        }

        fun build() = FragNavTransactionOptions(this)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
