/*
 * Adds to BaseNavigator the calls a user-cards screen must implement: empty-state toggling, the
 * MasterPass account check, and swipe changes.
 */
package com.obvevex.teknosa.ui.profile

import com.obvevex.teknosa.ui.base.BaseNavigator

interface UserCardsNavigator : BaseNavigator {

    fun toggleViewVisibility(isEmpty: Boolean = true)

    fun checkMasterPassAccountRequest()

    fun onSwipedItemChanged(oldPosition: Int, newPosition: Int)
}
