package app.payment;

/**
 * Empty implementation with no members.
 */
public final class EmptyHolderD implements z8.h_2.b_2 {
}
