/*
 * Feature handler that drops every event and answers Boolean.TRUE for any context.
 */
package app.payment;

public final class DefaultTrueCallback implements FeatureHandler {
    @Override
    public final void onEvent(FeatureEvent event) {
    }

    @Override
    public final Object isEnabled(FeatureContext context) {
        return Boolean.TRUE;
    }
}
