/*
 * Stateless BindingEvent singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsA implements BindingEvent {
    public static final DefaultOptionsA INSTANCE = new DefaultOptionsA();
}
