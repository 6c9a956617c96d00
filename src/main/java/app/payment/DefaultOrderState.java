/*
 * OrderState subclass without fields, offered as one shared instance.
 */
package app.payment;

public final class DefaultOrderState extends OrderState {
    public static final DefaultOrderState instance = new DefaultOrderState();
}
