/*
 * Expands a bottom sheet when its dialog is shown by setting the stored behavior to
 * STATE_EXPANDED.
 */
package app.payment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetShowListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetBehavior sheet = this.behavior;
        // A null behavior makes showing the dialog a no-op instead of a crash.
        if (sheet != null) {
            sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
