/*
 * Clears a view's focus when the back key goes down while that view has focus. It always returns
 * false so the key event still reaches other handlers.
 */
package app.address.listeners;

import android.view.KeyEvent;
import android.view.View;

public final class OnBackKeyClearFocusListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.hasFocus()) {
                v.clearFocus();
            }
        }
        return false; // let the original handler continue
    }
}
