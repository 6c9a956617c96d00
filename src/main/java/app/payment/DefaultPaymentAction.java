/*
 * Stateless PaymentActionBase subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class DefaultPaymentAction extends PaymentActionBase {
    public static final DefaultPaymentAction INSTANCE = new DefaultPaymentAction();
}
