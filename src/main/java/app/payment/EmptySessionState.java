/*
 * Stateless ScreenEvent subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptySessionState extends ScreenEvent {
    public static final EmptySessionState instance = new EmptySessionState();
}
