/*
 * Empty interface: implementers gain a common type but no required methods.
 */
package app.payment;

public interface PaymentCallbacks {
}
