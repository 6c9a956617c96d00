/*
 * Holds one shared instance of a StateHandler subclass declaring no members of its own.
 */
package app.payment;

public final class DefaultStateHandler extends StateHandler {
    public static final DefaultStateHandler instance = new DefaultStateHandler();
}
