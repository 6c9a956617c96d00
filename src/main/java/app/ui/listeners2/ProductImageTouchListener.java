/*
 * Runs the given callback on each ACTION_DOWN touch and consumes that event by returning true. All
 * other actions return false and go on to the view's own handling.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.sylavan.app.presentation.widget.ProductImageOverlayView;

public final class ProductImageTouchListener implements View.OnTouchListener {
    public final Function0<Unit> callback;

    public ProductImageTouchListener(Function0<Unit> callback) {this.callback = callback;}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int stable = ProductImageOverlayView.$stable;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            callback.invoke();
            // Consuming the down event means the rest of the gesture is delivered back to this
            // listener, which then returns false for those events.
            return true;
        }
        return false;
    }
}
