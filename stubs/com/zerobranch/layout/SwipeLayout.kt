/*
 * Stand-in for the zerobranch SwipeLayout library (not served by the registries this build
 * reaches), written from the app's calls: a row whose dragged item slides left over its right
 * item when swiped, with open/close reported to a listener.
 */
package com.zerobranch.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Only a left swipe onto the right item is handled here; the library's leftItem and swipeDirection
 * attributes, and its other ones, are not read.
 */
class SwipeLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    private val draggedItemId = resourceAttribute(attrs, "draggedItem")
    private val rightItemId = resourceAttribute(attrs, "rightItem")
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: SwipeActionsListener? = null
    private var downX = 0f
    private var dragging = false
    var isOpen = false
        private set

    fun setOnActionsListener(listener: SwipeActionsListener?) {
        this.listener = listener
    }

    fun open() {
        val dragged = findViewById<View>(draggedItemId) ?: return
        dragged.translationX = -(findViewById<View>(rightItemId)?.width ?: 0).toFloat()
        if (!isOpen) { isOpen = true; listener?.onOpen(LEFT, false) }
    }

    fun close() {
        findViewById<View>(draggedItemId)?.translationX = 0f
        if (isOpen) { isOpen = false; listener?.onClose() }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val dragged = findViewById<View>(draggedItemId) ?: return false
        val reach = (findViewById<View>(rightItemId)?.width ?: 0).toFloat()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> dragged.translationX = (ev.x - downX + if (isOpen) -reach else 0f).coerceIn(-reach, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { dragging = false; if (-dragged.translationX > reach / 2) open() else close() }
        }
        return true
    }

    companion object {
        const val LEFT = 1

        private fun resourceAttribute(attrs: AttributeSet?, name: String): Int {
            attrs ?: return View.NO_ID
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, View.NO_ID)
            }
            return View.NO_ID
        }
    }
}
