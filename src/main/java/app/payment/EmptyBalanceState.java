/*
 * BaseState subclass without fields, offered as one shared instance.
 */
package app.payment;

public final class EmptyBalanceState extends BaseState {
    public static final EmptyBalanceState instance = new EmptyBalanceState();
}
