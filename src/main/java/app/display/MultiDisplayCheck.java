/*
 * Reports the ShareScreen signal as true when the shared DisplayHolder's manager lists more than
 * one display, and false when no manager is set.
 */
package app.display;

import android.hardware.display.DisplayManager;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

public final class MultiDisplayCheck extends Property2 {

    public final DisplayHolder holder;

    public MultiDisplayCheck(DisplayHolder displayHolder) {
        super(signal.SignalType.ShareScreen);
        holder = displayHolder;
    }

    @Override // app.display.Property2
    public final Serializable read() throws errors.SignalException {
        DisplayManager manager = holder.displayManager;
        // Example: a single display gives false; two or more give true.
        return manager != null && manager.getDisplays().length > 1;
    }

    @Override // app.display.Property2
    public final Serializable readSafely() throws FingerprintGeneralException, errors.SignalException {
        DisplayManager manager = holder.displayManager;
        return manager != null && manager.getDisplays().length > 1;
    }
}
