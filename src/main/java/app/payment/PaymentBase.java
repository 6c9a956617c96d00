/*
 * Empty abstract base type that declares no members.
 */
package app.payment;

public abstract class PaymentBase {

}
