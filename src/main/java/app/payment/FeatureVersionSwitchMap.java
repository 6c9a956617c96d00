/*
 * Lookup table from FeatureVersion ordinals to switch case numbers: DEPRECATED maps to 1, MVP0 to
 * 2, and any other constant stays 0.
 */
package app.payment;

import spay.sdk.domain.model.PayStrategy;

public abstract class FeatureVersionSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] ordinals = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        // Each assignment catches NoSuchFieldError, so the table still loads if a constant is
        // missing at runtime, leaving its slot at 0.
        try {
            ordinals[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = ordinals;
    }
}
