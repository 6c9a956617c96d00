/*
 * FeatureHandler that ignores every update and answers true for any key it is asked to evaluate.
 */
package app.payment;

public final class AlwaysTrueFilter implements FeatureHandler {
    @Override
    public void update(FeatureEvent event) {
    }

    @Override
    public Object evaluate(FeatureKey key) {
        return Boolean.TRUE;
    }
}
