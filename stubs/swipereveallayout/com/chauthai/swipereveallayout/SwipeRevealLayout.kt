// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which no registry serves: a
// working layout of two children, the secondary view (first child) lying under the main view
// (second child), which the user drags sideways to reveal it. The drag edge comes from the
// layout's dragEdge attribute ("left" or "right", right when not given).
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal interface StateListener {
        fun onOpened(layout: SwipeRevealLayout)
        fun onClosed(layout: SwipeRevealLayout)
    }

    /**
     * Only a left edge gives left-side dragging. Top, bottom or any other value is treated as
     * dragging from the right, whereas the real SwipeRevealLayout also drags from the top and
     * bottom edges. The layout's mode attribute is never read.
     */
    private val dragFromRight: Boolean =
        when (attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "dragEdge")) {
            "left", "1", "0x1", "0x00000001" -> false
            else -> true
        }

    private var opened = false
    private var lockDrag = false
    internal var stateListener: StateListener? = null

    private val mainView: View? get() = if (childCount >= 2) getChildAt(1) else null
    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val revealWidth: Int get() = secondaryView?.width ?: 0
    private val openLeft: Int get() = paddingLeft + if (dragFromRight) -revealWidth else revealWidth

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = !lockDrag && child === mainView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragFromRight) left.coerceIn(paddingLeft - revealWidth, paddingLeft)
            else left.coerceIn(paddingLeft, paddingLeft + revealWidth)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val shift = Math.abs(releasedChild.left - paddingLeft)
            val towardsOpen = if (dragFromRight) xvel < 0 else xvel > 0
            // The fling threshold is fixed at 800, whereas the real SwipeRevealLayout lets the
            // flingVelocity attribute set it.
            val open = if (Math.abs(xvel) > 800f) towardsOpen else shift > revealWidth / 2
            dragHelper.settleCapturedViewAt(if (open) openLeft else paddingLeft, releasedChild.top)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                val main = mainView ?: return
                setOpenedState(main.left != paddingLeft)
            }
        }
    })

    private fun setOpenedState(open: Boolean) {
        if (opened == open) return
        opened = open
        if (open) stateListener?.onOpened(this) else stateListener?.onClosed(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val secondary = secondaryView ?: return
        val main = mainView ?: return
        val secondaryLeft = if (dragFromRight) right - left - paddingRight - secondary.measuredWidth else paddingLeft
        secondary.layout(secondaryLeft, secondary.top, secondaryLeft + secondary.measuredWidth, secondary.bottom)
        val mainLeft = if (opened) openLeft else paddingLeft
        main.layout(mainLeft, main.top, mainLeft + main.measuredWidth, main.bottom)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag) return super.onInterceptTouchEvent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView
        if (main == null || width == 0) {
            setOpenedState(open)
            return
        }
        val target = if (open) openLeft else paddingLeft
        if (animation && dragHelper.smoothSlideViewTo(main, target, main.top)) {
            postInvalidateOnAnimation()
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(target - main.left)
            setOpenedState(open)
        }
    }

    val isOpened: Boolean get() = opened

    val isClosed: Boolean get() = !opened

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    val isDragLocked: Boolean get() = lockDrag
}
