/*
 * Feature handler whose isEnabled yields Boolean true for any context and whose configure does
 * nothing with its argument.
 */
package app.payment;

public final class DisabledBnplFeatureHandler implements FeatureHandler {
    @Override
    public final Object isEnabled(FeatureContext featureContext) {
        return true;
    }

    @Override
    public final void configure(FeatureConfig featureConfig) {
    }
}
