/*
 * Returns the SOFT_LIGHT blend mode, and builds a result set after attaching to the supplied
 * builder an annotation that carries the given tag.
 */
package app.graphics;

import android.graphics.BlendMode;

import com.google.android.gms.internal.mlkit_common.zzay;

import results.ResultSet;

public final class ResultBuilder {
    public static BlendMode softLight() {
        return BlendMode.SOFT_LIGHT;
    }

    public static ResultSet buildCommonResult(int tag, ResultSet.ResultSetBuilder resultSetBuilder) {
        zzay builder = new zzay();
        builder.zza(tag);
        resultSetBuilder.setAnnotation(builder.zzb());
        return resultSetBuilder.build();
    }
}
