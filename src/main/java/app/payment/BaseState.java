/*
 * Abstract parent with no members; EmptyBalanceState and EmptyCardState extend it as shared
 * instances.
 */
package app.payment;

public abstract class BaseState {
}
