/*
 * Feature handler whose read returns true for every request and whose write ignores every event.
 */
package app.payment;

public final class NoOpFlowHandler implements FeatureHandler {
    @Override
    public Object read(FeatureRequest dto) {
        return Boolean.TRUE;
    }

    @Override
    public void write(FeatureEvent id) {}
}
