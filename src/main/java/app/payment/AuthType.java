/*
 * Plain enum of four constants with no fields or behavior; ALL comes last.
 */
package app.payment;

public enum AuthType {
    AUTH_BY_BANK,
    AUTH_BY_REFRESH,
    BIOMETRIC_AUTH,
    ALL;
}
