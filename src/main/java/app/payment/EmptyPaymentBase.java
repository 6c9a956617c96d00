/*
 * Stateless PaymentBase2 subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyPaymentBase extends PaymentBase2 {
    public static final EmptyPaymentBase INSTANCE = new EmptyPaymentBase();
}
