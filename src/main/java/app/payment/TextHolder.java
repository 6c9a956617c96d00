/*
 * Mutable holder for a single text value, null until set.
 */
package app.payment;

public final class TextHolder {
    public String text;
}
