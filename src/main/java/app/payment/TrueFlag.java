/*
 * Shared ToggleState built with the value true, exposed as instance.
 */
package app.payment;

public final class TrueFlag extends ToggleState {
    public static final TrueFlag instance = new TrueFlag();

    public TrueFlag() {
        super(true);
    }
}
