/*
 * Holds one shared instance of a BaseState subclass that adds no members.
 */
package app.payment;

public final class DefaultBaseState extends BaseState {
    public static final DefaultBaseState instance = new DefaultBaseState();
}
