/*
 * Stateless ScreenEvent subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptyLimitState extends ScreenEvent {
    public static final EmptyLimitState instance = new EmptyLimitState();
}
