/*
 * Holds one shared instance of a BaseHolder subclass with no members of its own.
 */
package app.payment;

public final class NoOpErrorHandler extends BaseHolder {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler();
}
