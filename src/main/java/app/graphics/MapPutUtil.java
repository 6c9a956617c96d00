/*
 * Returns the HARD_LIGHT blend mode, and stores a value in a map under its key's annotation type,
 * replacing any earlier entry for that type.
 */
package app.graphics;

import android.graphics.BlendMode;

import com.google.android.gms.internal.mlkit_common.zzbc;

import java.util.Collections;
import java.util.HashMap;

public final class MapPutUtil {
    public static BlendMode hardLight() {
        return BlendMode.HARD_LIGHT;
    }

    public static void put(zzbc key, HashMap map, zzbc value, HashMap source) {
        map.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap<>(source));
    }
}
