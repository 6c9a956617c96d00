/*
 * Mutable boolean feature state: read returns the current value for any key, and write stores the
 * checked flag of the action.
 */
package app.payment;

public final class BooleanStateHolder implements FeatureHandler {
    public boolean value = true;

    @Override
    public final Object read(StateKey stateTag) {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void write(StateAction action) {
        // Any action other than CheckedAction throws ClassCastException and leaves value
        // unchanged.
        boolean isChecked = ((CheckedAction) action).checked;
        this.value = isChecked;
    }
}
