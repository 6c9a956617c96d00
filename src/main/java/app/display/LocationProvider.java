/*
 * Produces the Location signal as a latitude,longitude string, backed by a Config store through
 * the ValueStore defaults. A stored value younger than key.maxAge is reused when GPS is off or
 * there is no manager. Otherwise the read needs fine-location permission and a last known fix, and
 * the fresh string is stored.
 */
package app.display;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

public final class LocationProvider extends Property2 implements ValueStore<String> {
    public final Context context;
    public final Config cache;
    public final LocationManager locationManager;
    public final signal.SignalKey key;

    public LocationProvider(Context context, Config cache, LocationManager locationManager, signal.SignalKey key) {
        super(signal.SignalType.Location);
        this.context = context;
        this.cache = cache;
        this.locationManager = locationManager;
        this.key = key;
    }

    @Override // app.display.Property2
    public final Serializable read() throws errors.SignalException {
        String cached = load(key.maxAge);
        // With GPS on, a stored value is skipped so a fresher fix can replace it; with no manager,
        // the store is the only source.
        if (cached != null && (locationManager == null || !LocationUtils.isGpsProviderEnabled(locationManager))) {
            return cached;
        }
        if (!PermissionUtil.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            throw new MissingSignalException("permission ACCESS_FINE_LOCATION was not granted");
        }
        // Permission is checked first, so a missing manager is only reported once permission is
        // granted.
        if (locationManager == null) {
            throw new MissingSignalException("mLocationManager == null");
        }
        Location bestLastKnownLocation = LocationUtils.getBestLastKnownLocation(locationManager);
        if (bestLastKnownLocation == null) {
            throw new MissingSignalException("bestLocation == null");
        }
        // Each coordinate passes through CoordinateFormatter.format, and the two results are
        // joined by a single comma with no space.
        String formatted = CoordinateFormatter.format(bestLastKnownLocation.getLatitude()) + ","
                + CoordinateFormatter.format(bestLastKnownLocation.getLongitude());
        // Stored before returning so the next read within maxAge can reuse it while GPS is off.
        store(formatted);
        return formatted;
    }

    @Override // app.display.ValueStore
    public Config getStore() {
        return cache;
    }
}
