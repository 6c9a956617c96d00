/*
 * Stateless ActionBase subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class DefaultBindingAction extends ActionBase {
    public static final DefaultBindingAction INSTANCE = new DefaultBindingAction();
}
