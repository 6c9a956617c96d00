/*
 * Reads the global boot_count setting as the BootCount signal, turning a missing setting into a
 * SignalReadException that carries the original message.
 */
package app.display;

import android.content.Context;
import android.provider.Settings;

import java.io.Serializable;

public final class BootCountProvider extends Property2 {
    public final Context context;

    public BootCountProvider(Context context) {
        super(signal.SignalType.BootCount);
        this.context = context;
    }

    @Override // app.display.Property2
    public final Serializable read() throws errors.SignalException {
        try {
            // Returns a boxed Integer; the content resolver is queried on every read, with no
            // caching.
            return Settings.Global.getInt(context.getContentResolver(), "boot_count");
        } catch (Settings.SettingNotFoundException e) {
            throw new errors.SignalReadException(e.getMessage());
        }
    }
}
