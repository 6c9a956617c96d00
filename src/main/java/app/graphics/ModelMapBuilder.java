/*
 * Static helpers that return the SRC blend mode, start a StringBuilder from text, and store a map
 * value under the key's annotation type before building a tagged annotation.
 */
package app.graphics;

import android.graphics.BlendMode;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;

import java.util.Collections;
import java.util.HashMap;

public final class ModelMapBuilder {
    public static BlendMode src() {
        return BlendMode.SRC;
    }

    /**
     * The map is written first, so if building the annotation fails, the map has already changed.
     */
    public static zzbc putAndCreate(zzbc key, HashMap map, zzbc value, HashMap source, int tag) {
        map.put(key.annotationType(), value);
        Collections.unmodifiableMap(new HashMap<>(source));
        zzay builder = new zzay();
        builder.zza(tag);
        return builder.zzb();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
