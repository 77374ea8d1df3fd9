/*
 * Stand-in for FragNav's tab-history strategies (com.ncapdevi:frag-nav, not served here), written
 * from CartActivity's call: a pop at a root goes back to the tab visited before it, each tab kept
 * once in the history, through the caller's switch controller; with no such tab the pop answers false.
 */
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController

interface NavigationStrategy {
    /** Called by the controller whenever tab [index] is shown. */
    fun onSwitch(index: Int)
    /** Called for a pop at a root; true when it went back to another tab. */
    fun popTab(): Boolean
}

/**
 * History lives only in memory; FragNav's controllers also save and restore it with instance
 * state.
 */
class UniqueTabHistoryStrategy(private val switchController: FragNavSwitchController) : NavigationStrategy {
    private val history = ArrayList<Int>()

    override fun onSwitch(index: Int) {
        history.remove(index)
        history.add(index)
    }

    override fun popTab(): Boolean {
        if (history.size < 2) return false
        history.removeAt(history.size - 1)
        switchController.switchTab(history.last(), null)
        return true
    }
}
