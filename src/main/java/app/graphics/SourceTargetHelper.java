/*
 * Returns the LUMINOSITY blend mode. apply feeds a source's value into one target, then hands a
 * second target to TargetCollector.collect, in that order.
 */
package app.graphics;

import android.graphics.BlendMode;

import collectors.TargetCollector;

import sources.SourceHolder;

import targets.TargetHolder;

public final class SourceTargetHelper {
    public static BlendMode luminosity() {
        return BlendMode.LUMINOSITY;
    }

    public static void apply(SourceHolder sourceHolder, TargetHolder targetHolder, TargetHolder collectedTarget) {
        targetHolder.accept(sourceHolder.value());
        TargetCollector.collect(collectedTarget);
    }
}
