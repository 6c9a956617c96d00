/*
 * Stateless ScreenStateBase subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyPaymentState2 extends ScreenStateBase {
    public static final EmptyPaymentState2 INSTANCE = new EmptyPaymentState2();
}
