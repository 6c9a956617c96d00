package app.ui.stubs;

import android.view.View;

/**
 * A “No‑op” implementation of OnClickListener.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
    }
}
