/*
 * RecyclerView touch listener whose intercept decision depends only on the current scroll state.
 */
package app.payment;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Перехватывает касания, пока RecyclerView находится в состоянии перетаскивания.
 */
public final class DraggingTouchFilter extends RecyclerView.SimpleOnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // State 1 is SCROLL_STATE_DRAGGING; returning true sends the rest of the gesture to
        // onTouchEvent, which stays the no-op default here.
        return recyclerView.getScrollState() == 1;
    }
}
