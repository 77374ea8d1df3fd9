/*
 * A Spinner that tracks whether its dropdown is open and recolors the row it sits in while it is
 * open. performClick sets the flag and paints the dull orange background before the popup opens.
 * When the window regains focus with the flag set, resetBackground clears the flag and restores
 * the very light pink background. Recoloring happens only after setSpinnerEventsListener supplies
 * a listener, and that listener must be a VariantSpinnerListener, since it is cast to reach the
 * row binding and the host activity's context.
 */
package com.obvevex.teknosa.ui.customui

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.core.content.ContextCompat
import app.core.main.ui.product.detail.variant.VariantSpinnerListener
import com.obvevex.teknosa.R

class CustomSpinner : Spinner {

    /**
     * Set true in performClick and false in resetBackground, so onWindowFocusChanged ignores focus
     * gains that do not follow an opened dropdown.
     */
    private var dropdownOpen = false
    private var spinnerEventsListener: SpinnerEventsListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, mode: Int) : super(context, mode)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context?,
        attrs: AttributeSet,
        defStyleAttr: Int,
        mode: Int) : super(context, attrs, defStyleAttr, mode)

    fun isDropdownOpen(): Boolean {
        return dropdownOpen
    }

    // Called once the dropdown has closed: restores the item's normal background.
    fun resetBackground() {
        dropdownOpen = false

        spinnerEventsListener?.let {
            (it as VariantSpinnerListener).holder.itemBinding.root.background = ContextCompat.getDrawable(it.adapter.host.getActivity()!!.applicationContext, R.drawable.variant_background_verylightpink)
        }
    }

    // The window regains focus when the dropdown popup is dismissed.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isDropdownOpen() && hasWindowFocus) {
            resetBackground()
        }
    }

    override fun performClick(): Boolean {
        dropdownOpen = true

        spinnerEventsListener?.let {
            (it as VariantSpinnerListener).holder.itemBinding.root.background = ContextCompat.getDrawable(it.adapter.host.getActivity()!!.applicationContext, R.drawable.variant_background_dullorange)
        }


        // The background is already changed when the superclass call shows the popup.
        return super.performClick()
    }

    fun setSpinnerEventsListener(onSpinnerEventsListener: SpinnerEventsListener) {
        spinnerEventsListener = onSpinnerEventsListener
    }

    /**
     * Has no members; it only types the listener, which the class then casts to
     * VariantSpinnerListener.
     */
    interface SpinnerEventsListener {
    }
}
