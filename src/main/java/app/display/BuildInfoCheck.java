/*
 * Builds a map of android.os.Build string fields for the BuildInfo signal. Only fields whose
 * signal type appears in the key set given at construction are included. Each selected field is
 * stored under its upper-case Build field name.
 */
package app.display;

import android.os.Build;

import java.io.Serializable;
import java.util.Set;

public final class BuildInfoCheck extends Property2 {

    /**
     * Selects which Build fields read includes; an empty set yields an empty map.
     */
    public final Set<signal.SignalType> keys;

    public BuildInfoCheck(Set<signal.SignalType> keys) {
        super(signal.SignalType.BuildInfo);
        this.keys = keys;
    }

    @Override // app.display.Property2
    public final Serializable read() throws errors.SignalException {
        // A new map is built on each call. For example, keys {Brand, Device} produce exactly the
        // entries BRAND and DEVICE, and signal types with no matching check add nothing.
        data.BuildInfoMap infoMap = new data.BuildInfoMap();
        if (keys.contains(signal.SignalType.Board)) {
            infoMap.put("BOARD", Build.BOARD);
        }
        if (keys.contains(signal.SignalType.Bootloader)) {
            infoMap.put("BOOTLOADER", Build.BOOTLOADER);
        }
        if (keys.contains(signal.SignalType.Brand)) {
            infoMap.put("BRAND", Build.BRAND);
        }
        if (keys.contains(signal.SignalType.Device)) {
            infoMap.put("DEVICE", Build.DEVICE);
        }
        if (keys.contains(signal.SignalType.Display)) {
            infoMap.put("DISPLAY", Build.DISPLAY);
        }
        if (keys.contains(signal.SignalType.Fingerprint)) {
            infoMap.put("FINGERPRINT", Build.FINGERPRINT);
        }
        if (keys.contains(signal.SignalType.Hardware)) {
            infoMap.put("HARDWARE", Build.HARDWARE);
        }
        if (keys.contains(signal.SignalType.Id)) {
            infoMap.put("ID", Build.ID);
        }
        if (keys.contains(signal.SignalType.Manufacturer)) {
            infoMap.put("MANUFACTURER", Build.MANUFACTURER);
        }
        if (keys.contains(signal.SignalType.Product)) {
            infoMap.put("PRODUCT", Build.PRODUCT);
        }
        if (keys.contains(signal.SignalType.RADIO)) {
            infoMap.put("RADIO", Build.RADIO);
        }
        return infoMap;
    }
}
