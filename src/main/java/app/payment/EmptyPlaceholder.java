/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package app.payment;

public final class EmptyPlaceholder {
}
