/*
 * Stateless BindingBase subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptyErrorState extends BindingBase {
    public static final EmptyErrorState instance = new EmptyErrorState();
}
