/*
 * Feature handler that ignores every event and reports enabled for any context.
 */
package app.payment;

public final class AlwaysTrueCallback implements FeatureHandler {
    @Override
    public final void onEvent(FeatureEvent event) {
    }

    @Override
    public final Object isEnabled(FeatureContext context) {
        return Boolean.TRUE;
    }
}
