/*
 * BaseState subclass without fields, offered as one shared instance.
 */
package app.payment;

public final class EmptyCardState extends BaseState {
    public static final EmptyCardState instance = new EmptyCardState();
}
