package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import functions.Action;

import ru.sylavan.app.presentation.widget.ProductImageOverlayView;

public final class ProductImageTouchListener implements View.OnTouchListener {
    public final Action callback;

    public ProductImageTouchListener(Action callback) {this.callback = callback;}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int stable = ProductImageOverlayView.$stable;
        if (event.getAction() == 0) {
            callback.invoke();
            return true;
        }
        return false;
    }
}
