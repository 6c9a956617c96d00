/*
 * Empty class with no members; WalletProvider takes one but ignores it.
 */
package app.payment;

public final class EmptyMarker2 {
}
