/*
 * Two-constant enum with no fields or behavior.
 */
package app.payment;

public enum PaymentResultType {
    DEBIT_CARD,
    ERROR;
}
