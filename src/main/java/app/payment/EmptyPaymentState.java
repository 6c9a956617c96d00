/*
 * Stateless ScreenEvent subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptyPaymentState extends ScreenEvent {
    public static final EmptyPaymentState instance = new EmptyPaymentState();
}
