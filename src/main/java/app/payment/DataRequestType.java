/*
 * Enumerates the kinds of data request; the constants carry no fields.
 */
package app.payment;

public enum DataRequestType {
    SESSION_ID,
    LIST_OF_CARDS,
    BNPL_PLAN,
    ALL_RESPONSES,
    ALL,
    MERCHANT_DATA;

    DataRequestType() {
    }
}
