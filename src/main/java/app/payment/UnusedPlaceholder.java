/*
 * Empty final class with no members or behaviour.
 */
package app.payment;

public final class UnusedPlaceholder {
}
