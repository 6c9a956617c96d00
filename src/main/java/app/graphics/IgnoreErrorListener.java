/*
 * An error listener whose onError discards every exception. Static helpers return the COLOR_BURN
 * blend mode and build an annotation that carries a given int tag.
 */
package app.graphics;

import android.graphics.BlendMode;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;

import transport.ErrorListener;

public final class IgnoreErrorListener implements ErrorListener {
    @Override
    public final void onError(Exception exc) {
    }

    public static BlendMode colorBurn() {
        return BlendMode.COLOR_BURN;
    }

    public static zzbc createAnnotation(int tag) {
        zzay builder = new zzay();
        builder.zza(tag);
        return builder.zzb();
    }
}
