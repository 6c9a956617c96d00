/*
 * Two-valued choice between having exactly one card and having several.
 */
package app.payment;

public enum CardCountType {
    ONE_CARD, SEVERAL_CARDS
}
