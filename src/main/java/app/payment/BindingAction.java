/*
 * Stateless StepBase subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class BindingAction extends StepBase {
    public static final BindingAction INSTANCE = new BindingAction();
}
