/*
 * Feature handler that ignores updates and answers true for every key, including null.
 */
package app.payment;

public final class HelperDebitCardFilter implements FeatureHandler {
    @Override
    public void update(FeatureEvent event) {
    }

    @Override
    public Object evaluate(FeatureKey key) {
        return Boolean.TRUE;
    }

    /**
     * The text reports the config flag as true, matching what evaluate returns.
     */
    public String toString() {
        return "HelperDebitCardFeatureHandlerImpl(isHelperDebitCardEnabledByConfig=true)";
    }
}
