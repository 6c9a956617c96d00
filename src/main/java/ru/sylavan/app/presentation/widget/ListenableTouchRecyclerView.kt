/*
 * A RecyclerView that reports every incoming touch event to an optional callback and then
 * dispatches the event as usual.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 *  List к которому можно добавить обработчик событий тача.
 */
class ListenableTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dispatchTouchListener: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch, even for events a child will consume. The callback's result
        // is ignored, so it cannot block an event.
        dispatchTouchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
