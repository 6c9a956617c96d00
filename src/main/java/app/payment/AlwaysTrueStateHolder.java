/*
 * Feature state handler whose read returns Boolean.TRUE for every key and whose write ignores
 * every action.
 */
package app.payment;

public final class AlwaysTrueStateHolder implements FeatureHandler {
    public AlwaysTrueStateHolder() {
    }

    @Override
    public final Object read(StateKey stateTag) {
        return Boolean.TRUE;
    }

    @Override
    public final void write(StateAction action) {
    }
}
