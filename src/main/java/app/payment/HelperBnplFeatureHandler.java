/*
 * Feature handler reporting true for every context, ignoring configuration, and describing itself
 * with a fixed string from toString.
 */
package app.payment;

public final class HelperBnplFeatureHandler implements FeatureHandler {
    @Override
    public final Object isEnabled(FeatureContext featureContext) {
        return true;
    }

    @Override
    public final void configure(FeatureConfig featureConfig) {
    }

    @Override
    public final String toString() {
        return "HelperBnplFeatureHandlerImpl(isHelperBnplEnabledByConfig=true)";
    }
}
