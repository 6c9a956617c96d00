/*
 * Empty abstract class declaring no members; EmptyPaymentBase extends it.
 */
package app.payment;

public abstract class PaymentBase2 {
}
