/*
 * Stateless PaymentBase subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptyFeeState extends PaymentBase {
    public static final EmptyFeeState instance = new EmptyFeeState();
}
