/*
 * Stateless BindingEvent singleton, shared through INSTANCE.
 */
package app.payment;

public final class EmptyOptions implements BindingEvent {
    public static final EmptyOptions INSTANCE = new EmptyOptions();
}
