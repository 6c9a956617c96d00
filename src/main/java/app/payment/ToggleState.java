/*
 * Abstract screen host whose enabled flag is fixed at construction and read through isEnabled.
 */
package app.payment;

public abstract class ToggleState extends ScreenHost {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
